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

    /** Whether the file type is a picture: 1, 4 and 5 are. */
    public static boolean isImageFile(int fileType) {
        return fileType == 1 || fileType == 4 || fileType == 5;
    }
}
