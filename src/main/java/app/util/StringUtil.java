package app.util;

import android.text.Spanned;
import android.util.Patterns;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * String checks and formats shared by the meeting screens.
 */
public class StringUtil {
    public static boolean isEmptyOrNull(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNonEmpty(String text) {
        return !isEmptyOrNull(text);
    }

    public static boolean isEmpty(String text) {
        return isEmptyOrNull(text);
    }

    public static boolean isEmptyString(String text) {
        return isEmptyOrNull(text);
    }

    public static boolean isEmptyText(String text) {
        return isEmptyOrNull(text);
    }

    /** Only ASCII digits, at least one. */
    public static boolean isNumeric(String text) {
        if (isEmptyOrNull(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /** Equal texts; two nulls are equal, null and "" are not. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isSameString(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean isSameText(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean isValidEmail(String text) {
        return !isEmptyOrNull(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /** The parts joined with the separator; null parts count as "". */
    public static String join(String[] parts, String separator) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(parts[i] == null ? "" : parts[i]);
        }
        return builder.toString();
    }

    /** A meeting ID in the default groups: 3-3-3, 3-3-4 or 3-4-4 digits. */
    public static String formatMeetingId(long meetingNumber) {
        return formatMeetingIdByType(meetingNumber, 0);
    }

    /**
     * A meeting ID split into groups by its length. Type 0 groups up to 11 digits as 3-3-3,
     * 3-3-4 or 3-4-4; any other type, and any longer ID, groups by 4 from the left.
     */
    public static String formatMeetingIdByType(long meetingNumber, int type) {
        String digits = String.valueOf(meetingNumber);
        int length = digits.length();
        int[] groups;
        if (type == 0 && length >= 9 && length <= 11) {
            groups = new int[]{3, length == 11 ? 4 : 3, length == 9 ? 3 : 4};
        } else if (type == 0 && length < 9) {
            return digits;
        } else {
            groups = new int[(length + 3) / 4];
            for (int i = 0; i < groups.length; i++) {
                groups[i] = Math.min(4, length - i * 4);
            }
        }
        StringBuilder builder = new StringBuilder();
        int start = 0;
        for (int group : groups) {
            if (start > 0) {
                builder.append(' ');
            }
            builder.append(digits, start, start + group);
            start += group;
        }
        return builder.toString();
    }

    /** The formatted meeting ID, or null for a number that is not positive. */
    public static String formatMeetingNumber(long meetingNumber) {
        return meetingNumber <= 0 ? null : formatMeetingId(meetingNumber);
    }

    /**
     * First and last name joined by a blank. In regions that write the family name first (CN,
     * TW, HK, MO, JP, KR) the last name comes first. Empty parts are left out.
     */
    public static String formatPersonName(String firstName, String lastName, String regionCode) {
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        String region = regionCode == null ? "" : regionCode.toUpperCase(Locale.US);
        boolean familyFirst = region.equals("CN") || region.equals("TW") || region.equals("HK")
                || region.equals("MO") || region.equals("JP") || region.equals("KR");
        String a = familyFirst ? last : first;
        String b = familyFirst ? first : last;
        if (a.isEmpty()) {
            return b;
        }
        return b.isEmpty() ? a : a + " " + b;
    }

    /** All spans of the kind over the whole text; null for no text. */
    public static <T> T[] getSpans(Spanned text, Class<T> kind) {
        return text == null ? null : text.getSpans(0, text.length(), kind);
    }

    /**
     * The char index in the text of a position counted in UTF-8 bytes, as the native search
     * reports it; -1 when there is no text or the position lies outside it.
     */
    public static int adjustIndex(String text, int byteIndex) {
        if (text == null || byteIndex < 0) {
            return -1;
        }
        int bytes = 0;
        int i = 0;
        while (i < text.length() && bytes < byteIndex) {
            int codePoint = text.codePointAt(i);
            bytes += new String(Character.toChars(codePoint)).getBytes(StandardCharsets.UTF_8).length;
            i += Character.charCount(codePoint);
        }
        return bytes == byteIndex ? i : -1;
    }
}
