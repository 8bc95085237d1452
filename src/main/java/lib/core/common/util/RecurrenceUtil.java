package lib.core.common.util;

/** The repeat kinds of a scheduled meeting. */
public class RecurrenceUtil {
    /** How a meeting repeats; MeetingInfo maps its repeatType codes 1 to 5 to DAILY..YEARLY. */
    public enum RecurrenceType {
        NONE,
        DAILY,
        WEEKLY,
        BIWEEKLY,
        MONTHLY,
        YEARLY
    }
}
