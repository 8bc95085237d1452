package app.meeting.ui;

import android.content.Context;

import com.zipow.videobox.ConfActivity;

import app.ui.text.MeetingTextUtils;
import us.zoom.androidlib.app.ZMActivity;

/** Starts one scheduled meeting once MeetingActions.startMeeting lets it go ahead. */
public class StartMeetingListener {
    public final MeetingInfo meeting;
    public final Context context;

    public StartMeetingListener(MeetingInfo meeting, Context context) {
        this.meeting = meeting;
        this.context = context;
    }

    /** Starts the meeting from the activity; a started meeting is tracked with its settings. */
    public void onStartMeeting() {
        if (!(context instanceof ZMActivity)) {
            return;
        }
        if (ConfActivity.a1((ZMActivity) context, meeting.meetingNumber, meeting.id)) {
            MeetingTextUtils.trackScheduledMeeting(meeting);
        }
    }
}
