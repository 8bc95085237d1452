/*
 * When the meeting-end dialog is dismissed, finishes its MeetingEndMessageActivity, notifies
 * AppContextHolder that the message was dismissed, and only then sets the activity's u field to
 * null.
 */
package app.conf.events;

import android.content.DialogInterface;

import com.zipow.videobox.MeetingEndMessageActivity;

public class MeetingEndDismissListener implements DialogInterface.OnDismissListener {
    public final MeetingEndMessageActivity activity;

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
        AppContextHolder.getInstance().onMeetingEndMessageDismissed();
        activity.u = null;
    }

    public MeetingEndDismissListener(MeetingEndMessageActivity activity) {
        this.activity = activity;
    }
}
