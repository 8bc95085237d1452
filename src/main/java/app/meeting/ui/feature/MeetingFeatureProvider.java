package app.meeting.ui.feature;

/**
 * Provides the meeting features of this build; the in-meeting screens require that one exists.
 */
public class MeetingFeatureProvider {
    private static final MeetingFeatureProvider INSTANCE = new MeetingFeatureProvider();

    public static MeetingFeatureProvider getInstance() {
        return INSTANCE;
    }
}
