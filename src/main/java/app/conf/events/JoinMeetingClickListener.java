/*
 * Dialog click listener that, for any button index, calls loginToJoinMeeting on the ConfMgr
 * singleton.
 */
package app.conf.events;

import android.content.DialogInterface;

import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.ConfMgr;

public class JoinMeetingClickListener implements DialogInterface.OnClickListener {

    public JoinMeetingClickListener(ConfActivity confActivity) {

    }

    @Override
    public void onClick(DialogInterface dialog1, int which) {
        ConfMgr.getInstance().loginToJoinMeeting();
    }
}
