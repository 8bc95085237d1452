// Stand-in for the conference SDK's ZMWebPageUtil (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.util;

public class ZMWebPageUtil {
    public static void startWebPage(us.zoom.androidlib.app.ZMDialogFragment p0, String p1, String p2) {
    }
}
