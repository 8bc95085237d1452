// Stand-in for the conference SDK's IMBuddyItemComparator (native-backed, not available here):
// only the members the project calls. It orders buddy rows by their sort key, empty keys last.
package com.zipow.videobox.util;

import app.meeting.ui.BuddyEntry;

public class IMBuddyItemComparator implements java.util.Comparator<BuddyEntry> {
    public IMBuddyItemComparator(java.util.Locale p0, boolean p1, boolean p2) {
    }

    @Override
    public int compare(BuddyEntry a, BuddyEntry b) {
        String ka = a.sortKey == null ? "" : a.sortKey;
        String kb = b.sortKey == null ? "" : b.sortKey;
        if (ka.isEmpty() != kb.isEmpty()) {
            return ka.isEmpty() ? 1 : -1;
        }
        return ka.compareTo(kb);
    }
}
