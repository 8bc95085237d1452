package app.sip.pbx.service.manager;

/** Whether the user is in a meeting, which phone calls give way to; no meeting runs here. */
public class MeetingCallState {
    private static final MeetingCallState INSTANCE = new MeetingCallState();

    public static MeetingCallState getInstance() {
        return INSTANCE;
    }

    public boolean inMeeting;
}
