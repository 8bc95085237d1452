// Stand-in for the conference SDK's address-book entry (native-backed, not available here): only the
// members the project calls.
package com.zipow.videobox.view;

import com.zipow.videobox.ptapp.mm.ZoomBuddy;

public class IMAddrBookItem {
    public String jid;

    /** The address-book entry of a chat contact; null for no contact. */
    public static IMAddrBookItem h(ZoomBuddy buddy) {
        if (buddy == null) {
            return null;
        }
        IMAddrBookItem item = new IMAddrBookItem();
        item.jid = buddy.getJid();
        return item;
    }
}
