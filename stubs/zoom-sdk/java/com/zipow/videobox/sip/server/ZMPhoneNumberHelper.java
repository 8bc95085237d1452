// Stand-in for the conference SDK's phone-number helper (native-backed: libphonenumber inside the
// client core, not available here). PTApp hands out none, so callers use their own fallbacks; only
// shouldNotFormat, which is static, does work here.
package com.zipow.videobox.sip.server;

public class ZMPhoneNumberHelper {
    /** Handle of the native helper; 0 when there is none. */
    public long nativeHandle;

    /** Service codes and other numbers with characters besides digits, '+', blanks, '-', '(' and ')'. */
    public static boolean shouldNotFormat(String number) {
        if (number == null) {
            return true;
        }
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (!Character.isDigit(c) && "+ -()".indexOf(c) < 0) {
                return true;
            }
        }
        return false;
    }

    public String formatPhoneNumberImpl(long handle, String number, String countryCode, String areaCode, boolean checkExtension) {
        return null;
    }

    public boolean isExtensionImpl(long handle, String number) {
        return false;
    }

    public boolean isE164FormatImpl(long handle, String number) {
        return false;
    }

    public boolean isSameNumber(String numberA, String numberB, boolean fuzzy) {
        return numberA != null && numberA.equals(numberB);
    }

    public String normalizeNumber(String number) {
        return number;
    }

    public String formatAsE164(String number, String countryCode, String areaCode) {
        return null;
    }

    public boolean isPhoneNumber(String number) {
        return false;
    }

    /** The number formatted for the country; see formatPhoneNumberImpl. */
    public String b(String number, String countryCode, String areaCode) {
        return formatPhoneNumberImpl(nativeHandle, number, countryCode, areaCode, false);
    }

    /** Whether a call may be switched to the number (emergency numbers may not). */
    public boolean e(String number) {
        return false;
    }
}
