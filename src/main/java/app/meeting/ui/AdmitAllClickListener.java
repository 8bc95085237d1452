/*
 * Admits all silent users into the meeting with a single conference-manager call each time the
 * bound view is clicked.
 */
package app.meeting.ui;

import android.view.View;

import com.zipow.videobox.confapp.ConfMgr;

public class AdmitAllClickListener implements View.OnClickListener {
    public AdmitAllClickListener(WaitingRoomPanel panel) {
    }

    @Override
    public void onClick(View v) {
        ConfMgr.getInstance().admitAllSilentUsersIntoMeeting();
    }
}
