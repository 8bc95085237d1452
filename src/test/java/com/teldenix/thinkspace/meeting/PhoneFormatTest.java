/*
 * Checks the phone helpers' fallback rules: empty or unchanged output for input they don't
 * reformat, sorting strings into kinds, length and equality checks, and normalizing to a leading
 * "+" from a country code. Each assertion is a separate static call with no shared state.
 */
package com.teldenix.thinkspace.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.phone.util.PhoneFormatHelper;
import app.util.CommonUtil;

/** Phone numbers without the SDK's native number helper, as in this build. */
@RunWith(RobolectricTestRunner.class)
public class PhoneFormatTest {

    @Test
    public void formattingFallsBackToPlainRules() {
        // A null number gives an empty string, not null.
        assertEquals("", PhoneFormatHelper.formatPhoneNumber(null, "1", "", false));
        assertEquals("*67 555", PhoneFormatHelper.formatPhoneNumber("*67 555", "1", "", false));
        assertEquals("+14155550100", PhoneFormatHelper.formatPhoneNumber("+14155550100", "1", "", false));
        assertEquals("", PhoneFormatHelper.formatPhoneNumberSimple(null));
        // The result is "+", the country code, the separator and the number in that order: "+" +
        // "91" + " " + "9876543210".
        assertEquals("+91 9876543210", PhoneFormatHelper.buildE164Number("9876543210", "91", " "));
        // Every slash-separated part, the last one included, is followed by CRLF; text without a
        // slash comes back as it was.
        assertEquals("Front desk\r\nReception\r\n", PhoneFormatHelper.formatSlashSeparated("Front desk/Reception"));
        assertEquals("no slash", PhoneFormatHelper.formatSlashSeparated("no slash"));
    }

    @Test
    public void numberKindsAndChecks() {
        assertEquals(0, PhoneFormatHelper.getNumberKind(""));
        assertEquals(1, PhoneFormatHelper.getNumberKind("1234"));
        assertEquals(2, PhoneFormatHelper.getNumberKind("+14155550100"));
        assertTrue(PhoneFormatHelper.isE164Format("+1234567"));
        // Five digits after "+" fail where seven pass.
        assertFalse(PhoneFormatHelper.isE164Format("+12345"));
        assertTrue(PhoneFormatHelper.isSamePhoneNumber("5550100", "5550100"));
        assertFalse(PhoneFormatHelper.isSamePhoneNumber("", ""));
        assertTrue(PhoneFormatHelper.areAllPhoneNumbers(Arrays.asList("12345", "678")));
        // One entry with a "+" makes the whole list fail, and an empty list gives false rather
        // than true.
        assertFalse(PhoneFormatHelper.areAllPhoneNumbers(Arrays.asList("12345", "+678")));
        assertFalse(PhoneFormatHelper.areAllPhoneNumbers(Collections.emptyList()));
    }

    @Test
    public void numbersAreNormalizedWithTheCountryCodeTable() {
        assertEquals("+496912345", CommonUtil.normalizePhoneNumber("+49 (0) 6912345", ""));
        assertEquals("+49301234", CommonUtil.normalizePhoneNumber("011 49 301234", "1"));
        // With country 49 the leading 0 is dropped ("030 1234567" becomes "+49301234567"), but
        // with 39 on the next line it is kept ("0612345" becomes "+390612345").
        assertEquals("+49301234567", CommonUtil.normalizePhoneNumber("030 1234567", "49"));
        assertEquals("+390612345", CommonUtil.normalizePhoneNumber("0612345", "39"));
        assertEquals("+1 (415) 555-0100", CommonUtil.formatPhoneNumber("1", "4155550100"));
    }
}
