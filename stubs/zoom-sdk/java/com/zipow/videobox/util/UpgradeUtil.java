// Stand-in for the conference SDK's UpgradeUtil (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.util;

public class UpgradeUtil {
    public static void upgradeByUrl(com.zipow.videobox.MeetingEndMessageActivity p0) {
    }
}
