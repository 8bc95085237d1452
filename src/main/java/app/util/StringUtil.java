package app.util;

/**
 * String checks shared by the meeting screens.
 */
public class StringUtil {
    public static boolean isEmptyOrNull(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNonEmpty(String text) {
        return !isEmptyOrNull(text);
    }
}
