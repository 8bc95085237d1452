// Stand-in for the conference SDK's ZoomAppPropData (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.cmmlib;

public class ZoomAppPropData {
    public static com.zipow.cmmlib.ZoomAppPropData getInstance() {
        return null;
    }

    public String queryWithKey(String p0, Object p1) {
        return null;
    }
}
