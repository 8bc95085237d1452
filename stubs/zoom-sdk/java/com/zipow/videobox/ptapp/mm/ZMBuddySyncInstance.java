// Stand-in for the conference SDK's contact sync (native-backed, not available here): there is no
// contact list to keep in step.
package com.zipow.videobox.ptapp.mm;

public class ZMBuddySyncInstance {
    private static final ZMBuddySyncInstance instance = new ZMBuddySyncInstance();

    public static ZMBuddySyncInstance getInsatance() {
        return instance;
    }

    public void onAddBuddyByJid(String jid) {
    }

    /** The synced contact with the chat id; none here. */
    public com.zipow.videobox.view.IMAddrBookItem getBuddyByJid(String jid) {
        return null;
    }
}
