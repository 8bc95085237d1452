// Stand-in for the conference SDK's ZmViewUtil (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.util;

public class ZmViewUtil {
    public static android.view.View getLinkView(us.zoom.androidlib.app.ZMActivity p0, int p1, String p2, String p3) {
        return null;
    }

    public static void configUrl(us.zoom.androidlib.app.ZMActivity p0, android.widget.TextView p1, int p2, String p3, String p4) {
    }
}
