// Stand-in for the conference SDK's contacts and rooms list (not available here): the members the
// project calls; no call can start and there is no list to reload.
package com.zipow.videobox.view.mm;

import android.content.Context;
import android.widget.LinearLayout;

import com.zipow.videobox.view.IMAddrBookItem;

public class MMContactsRoomsListView extends LinearLayout {
    public static final String s = "MMContactsRoomsListView";

    public MMContactsRoomsListView(Context context) {
        super(context);
    }

    /** An entry of a contact's action menu. */
    public static class b extends app.util.widget.ListItem {
        public b(String label, int action) {
            super(action, label);
        }
    }

    /** Calls the contact: 0 with video, 1 audio only. */
    public void j(int callType, IMAddrBookItem item) {
    }

    /** Reloads the list. */
    public void l() {
    }
}
