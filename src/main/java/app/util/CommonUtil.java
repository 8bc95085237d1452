package app.util;

/**
 * Helpers shared by the meeting screens.
 */
public class CommonUtil {
    /** The text as typed, without surrounding blanks or control characters; "" for null. */
    public static String sanitize(String text) {
        return text == null ? "" : text.replaceAll("\\p{Cntrl}", "").trim();
    }
}
