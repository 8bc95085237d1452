// Stand-in for the conference SDK's PTSettingHelper (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.ptapp;

public class PTSettingHelper {
    public static boolean getShowOfflineBuddies() {
        return false;
    }

    /** The number the user has the meeting call them on; none is set without the SDK. */
    public static String getAutoCallPhoneNumber(android.content.Context context, String defaultNumber) {
        return defaultNumber;
    }
}
