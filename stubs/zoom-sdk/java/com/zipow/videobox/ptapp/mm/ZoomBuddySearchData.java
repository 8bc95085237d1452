// Stand-in for the conference SDK's contact search result (native-backed, not available here): the
// contacts found, as a test hands them in.
package com.zipow.videobox.ptapp.mm;

import java.util.ArrayList;
import java.util.List;

public class ZoomBuddySearchData {
    public final List<ZoomBuddy> buddies = new ArrayList<>();

    public int getBuddyCount() {
        return buddies.size();
    }

    public ZoomBuddy getBuddyAt(int index) {
        return index >= 0 && index < buddies.size() ? buddies.get(index) : null;
    }
}
