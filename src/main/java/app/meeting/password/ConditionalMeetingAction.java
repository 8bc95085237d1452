/*
 * Event action that, when run, calls onMeetingEvent on the owning MeetingOptionsDialog, but only
 * if ConfCallUtil.isMyselfById holds for the id captured at construction.
 */
package app.meeting.password;

import app.conf.call.ConfCallUtil;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

/**
 * 仅当 ConfCallUtil.isMyselfById 对该 id 成立时才通知 MeetingOptionsDialog
 */
public class ConditionalMeetingAction extends EventAction {
    public final MeetingOptionsDialog owner;
    public final long meetingId;

    public ConditionalMeetingAction(MeetingOptionsDialog owner, String tag, long meetingId) {
        super(tag);
        this.owner = owner;
        this.meetingId = meetingId;
    }

    @Override
    public void run(IUIElement receiver) {
        // The check happens when the action runs, not when it is built, so the result reflects
        // call state at that moment.
        if (ConfCallUtil.isMyselfById(meetingId)) {
            owner.onMeetingEvent();
        }
    }
}
