/*
 * Dialog button handler that, whatever button is pressed, starts a call to the user's own phone
 * from the activity stored at construction.
 */
package app.conf.call;

import android.content.DialogInterface;

import us.zoom.androidlib.app.ZMActivity;

public final class ActivityClickListener implements DialogInterface.OnClickListener {

    public final ZMActivity activity;

    public ActivityClickListener(ZMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfCallUtil.startCallMyPhone(activity);
    }
}
