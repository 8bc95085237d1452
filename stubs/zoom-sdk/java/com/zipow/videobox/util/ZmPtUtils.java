// Stand-in for the conference SDK's ZmPtUtils (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.util;

public class ZmPtUtils {
    public static boolean isRequiredPasswordForUpdateMeeting(boolean p0, boolean p1) {
        return false;
    }

    public static int getMeetingDefaultAudioOption(com.zipow.videobox.ptapp.PTUserProfile p0, java.io.Serializable p1) {
        return 0;
    }
}
