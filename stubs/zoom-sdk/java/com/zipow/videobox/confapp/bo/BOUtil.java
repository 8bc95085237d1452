// Stand-in for the conference SDK's BOUtil (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp.bo;

public class BOUtil {
    public static boolean isInBOMeeting() {
        return false;
    }

    public static String getMyBOMeetingName(int p0) {
        return null;
    }

    public static boolean isInBOController() {
        return false;
    }

    public static int getBOControlStatus() {
        return 0;
    }
}
