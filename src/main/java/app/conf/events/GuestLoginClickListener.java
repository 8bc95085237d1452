/*
 * Dialog click listener that first sends notifyLeaveAndPerformAction(2, 47) through IPCHelper,
 * then asks ConfMgr to start the login-to-join flow for a guest. The constructor argument is
 * ignored.
 */
package app.conf.events;

import android.content.DialogInterface;

import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.util.IPCHelper;

public class GuestLoginClickListener implements DialogInterface.OnClickListener {
    public GuestLoginClickListener(ConfActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        IPCHelper.getInstance().notifyLeaveAndPerformAction(2, 47);
        ConfMgr.getInstance().loginToJoinMeetingForGuest();
    }
}
