package app.meeting.dialogs;

import android.content.Context;
import android.os.Bundle;

import com.zipow.videobox.ptapp.PTApp;

import app.meeting.password.SwitchStartMeetingDialog;
import app.meeting.ui.StartMeetingListener;
import us.zoom.androidlib.app.ZMActivity;

/** Starting a scheduled meeting, and the base of the meeting screens' deferred actions. */
public class MeetingActions {

    /** An action a meeting screen runs later (a toolbar tap, a delayed refresh). */
    public abstract static class BaseFragment {
        public abstract void onAction();
    }

    /**
     * Starts the listener's meeting. While another call is active, the user is first asked
     * whether to leave it (SwitchStartMeetingDialog, which starts the meeting on Yes).
     */
    public static void startMeeting(Context context, StartMeetingListener listener) {
        if (PTApp.getInstance().hasActiveCall() && context instanceof ZMActivity) {
            Bundle args = new Bundle();
            args.putLong("meetingNumber", listener.meeting.meetingNumber);
            args.putString("meetingId", listener.meeting.id);
            SwitchStartMeetingDialog dialog = new SwitchStartMeetingDialog();
            dialog.setArguments(args);
            dialog.show(((ZMActivity) context).getSupportFragmentManager(), SwitchStartMeetingDialog.class.getName());
            return;
        }
        listener.onStartMeeting();
    }
}
