/*
 * Dialog button handler that makes the stored conference activity leave its call when any dialog
 * button is pressed, ignoring which one.
 */
package app.conf.call;

import android.content.DialogInterface;

import com.zipow.videobox.ConfActivity;

public final class ConfActivityClickListener implements DialogInterface.OnClickListener {
    public final ConfActivity activity;

    public ConfActivityClickListener(ConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfCallUtil.leaveCall(activity);
    }
}
