// Stand-in for the conference SDK's BOUtil (native-backed, not available here):
// only the members the project calls, with neutral values; whether I am in a breakout meeting and
// whether I control the breakout rooms are handed in (left unset: no).
package com.zipow.videobox.confapp.bo;

public class BOUtil {
    public static boolean inBOMeeting;
    public static boolean inBOController;

    public static boolean isInBOMeeting() {
        return inBOMeeting;
    }

    public static String getMyBOMeetingName(int p0) {
        return null;
    }

    public static boolean isInBOController() {
        return inBOController;
    }

    public static int getBOControlStatus() {
        return 0;
    }
}
