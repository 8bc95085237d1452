// Stand-in for the conference SDK's DialogUtils (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.util;

public class DialogUtils {
    public static void showAlertDialog(us.zoom.androidlib.app.ZMActivity p0, String p1, int p2) {
    }

    public static void showAlertDialog(com.zipow.videobox.ConfActivity p0, String p1, String p2, int p3, int p4, android.content.DialogInterface.OnClickListener p5) {
    }

    /** The title of a dialog about one user: here their name alone. */
    public static android.view.View createAvatarDialogTitleView(android.content.Context p0, String p1, Object p2) {
        android.widget.TextView title = new android.widget.TextView(p0);
        title.setText(p1);
        return title;
    }

    public static void showAlertDialog(us.zoom.androidlib.app.ZMActivity p0, int p1, int p2) {
    }
}
