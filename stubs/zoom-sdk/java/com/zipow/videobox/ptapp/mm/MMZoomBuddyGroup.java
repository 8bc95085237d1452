// Stand-in for the conference SDK's MMZoomBuddyGroup (native-backed, not available here):
// only the members the project calls. The group a test hands in is held plainly: its id and name.
package com.zipow.videobox.ptapp.mm;

public class MMZoomBuddyGroup {
    public String id;
    public String name;

    public CharSequence getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
