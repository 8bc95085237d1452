// Stand-in for the conference SDK's ZoomMessenger (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.ptapp.mm;

public class ZoomMessenger {
    public boolean isConnectionGood() {
        return false;
    }

    public com.zipow.videobox.ptapp.mm.ZoomBuddy getBuddyWithJID(String p0) {
        return null;
    }

    public boolean searchBuddyByKey(String p0) {
        return false;
    }

    public void getCoWorkersCount() {
    }

    public com.zipow.videobox.ptapp.mm.ZoomBuddy getBuddyWithSipPhone(String p0) {
        return null;
    }

    public com.zipow.videobox.ptapp.PTAppProtos.NumberMatchedBuddyItemList getBuddyWithNumber(String number) {
        return null;
    }

    /** The signed-in user as a contact; nobody is signed in. */
    public com.zipow.videobox.ptapp.mm.ZoomBuddy getMyself() {
        return null;
    }
}
