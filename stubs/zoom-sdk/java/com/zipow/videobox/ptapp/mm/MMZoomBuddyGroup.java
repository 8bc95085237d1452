// Stand-in for the conference SDK's MMZoomBuddyGroup (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.ptapp.mm;

public class MMZoomBuddyGroup {
    public CharSequence getId() {
        return null;
    }
}
