/*
 * For each JID in the list, looks up the buddy in the messenger and removes the JID from the
 * search view's k collection. It then passes an address-book item built from that buddy to
 * view.a_4.b. JIDs with no buddy are skipped untouched, and nothing happens when there is no
 * messenger.
 */
package app.meeting.ui;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.IMSearchView;

import java.util.List;

public class RemoveBuddiesRunnable implements Runnable {
    public final IMSearchView view;
    public final List jids;

    public RemoveBuddiesRunnable(IMSearchView view, List jids) {
        this.view = view;
        this.jids = jids;
    }

    @Override
    public void run() {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }

        // The raw list is read as strings; a non-String element throws ClassCastException here.
        for (String jid : (List<String>) jids) {
            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(jid);

            if (buddy == null) {
                continue;
            }
            view.k.remove(jid);
            IMAddrBookItem item = IMAddrBookItem.h(buddy);

            view.a_4.b(item);
        }
    }
}
