// Stand-in for the conference SDK's IMBuddyItemComparator (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.util;

public class IMBuddyItemComparator {
    public IMBuddyItemComparator(java.util.Locale p0, boolean p1, boolean p2) {
    }
}
