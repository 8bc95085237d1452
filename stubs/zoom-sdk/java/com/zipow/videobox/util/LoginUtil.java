// Stand-in for the conference SDK's LoginUtil (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.util;

public class LoginUtil {
    public static boolean ShowRestrictedLoginErrorDlg(int p0, boolean p1) {
        return false;
    }
}
