// Stand-in for the conference SDK's AppUtil (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.cmmlib;

public class AppUtil {
    public static boolean getDataPath(boolean p0, boolean p1) {
        return false;
    }
}
