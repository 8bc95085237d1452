// Stand-in for the conference SDK's ZMConfUtil (native-backed, not available here):
// only the members the project calls, with neutral values; the webinar's Q&A buddies by node id are
// handed in (none by default).
package com.zipow.videobox.util;

public class ZMConfUtil {
    public static final java.util.Map<Long, com.zipow.videobox.confapp.qa.ZoomQABuddy> qaBuddies = new java.util.HashMap<>();

    public static com.zipow.videobox.confapp.qa.ZoomQABuddy getZoomQABuddyByNodeId(long p0) {
        return qaBuddies.get(p0);
    }

    public static com.zipow.videobox.confapp.ConfAppProtos.CmmAudioStatus getCmmAudioStatus(long p0) {
        return null;
    }

    public static int getAudioImageResId(boolean p0, boolean p1, long p2, long p3) {
        return 0;
    }
}
