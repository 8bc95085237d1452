// Stand-in for the conference SDK's MeetingInvitationUtil (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.util;

public class MeetingInvitationUtil {
    public static boolean copyInviteURL(us.zoom.androidlib.app.ZMActivity p0) {
        return false;
    }

    public static String buildEmailInvitationContent(android.content.Context p0, java.io.Serializable p1, boolean p2) {
        return null;
    }
}
