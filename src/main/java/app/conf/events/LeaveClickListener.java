/*
 * Dialog click listener that leaves the call for the ConfActivity it was built with, through
 * ConfCallUtil.leaveCall, whichever button id is passed.
 */
package app.conf.events;

import android.content.DialogInterface;

import com.zipow.videobox.ConfActivity;

import app.conf.call.ConfCallUtil;

public class LeaveClickListener implements DialogInterface.OnClickListener {
    public final ConfActivity activity;

    public LeaveClickListener(ConfActivity confActivity) {
        this.activity = confActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        ConfCallUtil.leaveCall(this.activity);
    }
}
