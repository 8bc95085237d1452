// Stand-in for the conference SDK's ZoomAppPropData (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.cmmlib;

public class ZoomAppPropData {
    private static final com.zipow.cmmlib.ZoomAppPropData INSTANCE = new com.zipow.cmmlib.ZoomAppPropData();

    public static com.zipow.cmmlib.ZoomAppPropData getInstance() {
        return INSTANCE;
    }

    public String queryWithKey(String p0, Object p1) {
        return null;
    }
}
