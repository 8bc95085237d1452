package app.meeting;

/**
 * Join options that MeetingController.startVerify turns into join URL parameters.
 */
public class VerifyCallbackBase {
    public boolean noDrivingMode;
    public boolean noInvite;
    public boolean noMeetingErrorMessage;
    public boolean noShare;
    public int meetingViewsOptions;
}
