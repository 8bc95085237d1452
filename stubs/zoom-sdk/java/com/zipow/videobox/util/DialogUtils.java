// Stand-in for the conference SDK's DialogUtils (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.util;

public class DialogUtils {
    public static void showAlertDialog(us.zoom.androidlib.app.ZMActivity p0, String p1, int p2) {
    }

    public static void showAlertDialog(com.zipow.videobox.ConfActivity p0, String p1, String p2, int p3, int p4, android.content.DialogInterface.OnClickListener p5) {
    }

    /** A plain alert with a title, a message and two buttons; the negative button only closes it. */
    public static void showAlertDialog(us.zoom.androidlib.app.ZMActivity activity, String title, String message, int positiveTextId,
            int negativeTextId, boolean cancelable, android.content.DialogInterface.OnClickListener positiveListener,
            android.content.DialogInterface.OnClickListener negativeListener) {
        if (activity == null) {
            return;
        }
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveTextId, positiveListener)
                .setNegativeButton(negativeTextId, negativeListener)
                .show();
    }

    /** The title of a list dialog: the name, then one line per entry of lines. */
    public static android.view.View createListViewDialogTitleView(android.content.Context context, java.util.List<String> lines, String name) {
        StringBuilder text = new StringBuilder(name == null ? "" : name);
        if (lines != null) {
            for (String line : lines) {
                text.append('\n').append(line);
            }
        }
        android.widget.TextView view = new android.widget.TextView(context);
        view.setText(text);
        return view;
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
