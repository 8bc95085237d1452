/*
 * Dialog click listener that reports a leave reason to ConfMgr and then leaves the call for the
 * stored ConfActivity.
 */
package app.conf.events;

import android.content.DialogInterface;

import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.ConfMgr;

import app.conf.call.ConfCallUtil;

public class LeaveConfClickListener implements DialogInterface.OnClickListener {
    public final ConfActivity activity;

    public LeaveConfClickListener(ConfActivity confActivity) {
        this.activity = confActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        ConfMgr confMgr = ConfMgr.getInstance();
        // The reason goes out as the string "1" with the flag true, and it is sent before
        // leaveCall runs.
        confMgr.notifyConfLeaveReason(String.valueOf(1), true);
        ConfCallUtil.leaveCall(this.activity);
    }
}
