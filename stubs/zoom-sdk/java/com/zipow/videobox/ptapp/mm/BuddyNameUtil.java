// Stand-in for the conference SDK's BuddyNameUtil (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.ptapp.mm;

public class BuddyNameUtil {
    public static String getBuddyDisplayName(com.zipow.videobox.ptapp.mm.ZoomBuddy p0, Object p1) {
        return null;
    }
}
