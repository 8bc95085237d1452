/*
 * Dialog button handler that starts an outgoing call using the stored activity and stored text. It
 * ignores which button was pressed, so any button triggers the call.
 */
package app.conf.call;

import android.content.DialogInterface;

import us.zoom.androidlib.app.ZMActivity;

public final class ActivityTextClickListener implements DialogInterface.OnClickListener {
    public final ZMActivity activity;
    public final String text;

    public ActivityTextClickListener(ZMActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfCallUtil.startCallOut(activity, text);
    }
}
