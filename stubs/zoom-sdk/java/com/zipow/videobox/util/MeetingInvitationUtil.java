// Stand-in for the conference SDK's MeetingInvitationUtil (native-backed, not available here):
// only the members the project calls; the invite link copied is the running meeting's own.
package com.zipow.videobox.util;

public class MeetingInvitationUtil {
    /** Copies the running meeting's invite link; false when there is none. */
    public static boolean copyInviteURL(us.zoom.androidlib.app.ZMActivity p0) {
        com.zipow.videobox.confapp.CmmConfContext context = com.zipow.videobox.confapp.ConfMgr.getInstance().getConfContext();
        String link = context == null || context.getMeetingItem() == null ? null : context.getMeetingItem().getJoinMeetingUrlForInvite();
        if (android.text.TextUtils.isEmpty(link)) {
            return false;
        }
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) p0.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, link));
        return true;
    }

    public static String buildEmailInvitationContent(android.content.Context p0, java.io.Serializable p1, boolean p2) {
        return null;
    }
}
