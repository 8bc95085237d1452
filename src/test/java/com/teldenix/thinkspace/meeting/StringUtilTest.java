/*
 * Checks StringUtil's static helpers one call at a time: emptiness and equality rules, digit and
 * email checks, meeting-id grouping, name order by country code, joining, mapping a UTF-8 byte
 * offset to a char index, and span lookup.
 */
package com.teldenix.thinkspace.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.SpannableString;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.StringUtil;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void emptyAndEqualRules() {
        assertTrue(StringUtil.isEmptyOrNull(null));
        assertTrue(StringUtil.isEmpty(""));
        // A single space counts as non-empty.
        assertFalse(StringUtil.isEmpty(" "));
        assertTrue(StringUtil.isNonEmpty("a"));

        assertTrue(StringUtil.isEqual(null, null));
        // null and "" are not the same string, and comparison is case-sensitive.
        assertFalse(StringUtil.isSameString(null, ""));
        assertFalse(StringUtil.isSameText("Jid", "jid"));

        // Leading zeros still count as numeric, while a letter or null does not.
        assertTrue(StringUtil.isNumeric("0123"));
        assertFalse(StringUtil.isNumeric("12a"));
        assertFalse(StringUtil.isNumeric(null));
        assertTrue(StringUtil.isValidEmail("asha@example.com"));
        assertFalse(StringUtil.isValidEmail("asha@"));
    }

    @Test
    public void formatRules() {
        // Digit grouping by length: 9 digits give 3-3-3, 10 give 3-3-4 and 11 give 3-4-4, while
        // type 1 turns 11 digits into 4-4-3.
        assertEquals("123 456 789", StringUtil.formatMeetingId(123456789L));
        assertEquals("123 456 7890", StringUtil.formatMeetingId(1234567890L));
        assertEquals("123 4567 8901", StringUtil.formatMeetingId(12345678901L));
        assertEquals("1234 5678 901", StringUtil.formatMeetingIdByType(12345678901L, 1));
        // A zero meeting number gives null, not an empty string.
        assertNull(StringUtil.formatMeetingNumber(0));

        assertEquals("Asha Rao", StringUtil.formatPersonName("Asha", "Rao", "IN"));
        // The code "cn" is matched in lower case and puts the last name first.
        assertEquals("Wang Li", StringUtil.formatPersonName("Li", "Wang", "cn"));
        // The first name is trimmed and a null last name adds nothing, not even a space.
        assertEquals("Asha", StringUtil.formatPersonName(" Asha ", null, "US"));

        // Splitting "123" on "" gives three one-character parts.
        assertEquals("1,2,3", StringUtil.join("123".split(""), ","));
        // "é" takes two UTF-8 bytes, so byte 3 of "aéb" is char 2.
        assertEquals(2, StringUtil.adjustIndex("a\u00e9b", 3));
        // Byte 2 falls inside the two bytes of "é", so no char starts there and the result is -1.
        assertEquals(-1, StringUtil.adjustIndex("a\u00e9b", 2));

        SpannableString text = new SpannableString("bold text");
        // Style 1 is bold; getSpans finds the one span over the whole text.
        text.setSpan(new StyleSpan(1), 0, 4, 0);
        assertEquals(1, StringUtil.getSpans(text, StyleSpan.class).length);
    }
}
