// Stand-in for the conference SDK's DialogUtils (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.util;

public class DialogUtils {
    public static void showAlertDialog(us.zoom.androidlib.app.ZMActivity p0, String p1, int p2) {
    }
}
