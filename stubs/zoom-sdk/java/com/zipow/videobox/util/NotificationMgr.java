// Stand-in for the conference SDK's NotificationMgr (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.util;

public class NotificationMgr {
    public static void showLoginExpiredNotification(android.content.Context p0, int p1) {
    }

    /** Removes the notice of an incoming phone call; none is shown without the SDK. */
    public static void removeSipIncomeNotification(android.content.Context context) {
    }
}
