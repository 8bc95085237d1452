// Stand-in for the conference SDK's address-book entry (native-backed, not available here): only the
// members the project calls.
package com.zipow.videobox.view;

import com.zipow.videobox.ptapp.mm.ZoomBuddy;

public class IMAddrBookItem implements java.io.Serializable {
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

    public boolean contactId;

    public Object screenName;

    public Object email;

    public void loadDisplayInfo() {
    }

    public Object avatarPath;

    public String b;

    public String k;

    public android.view.View r(android.content.Context p0, android.view.View p1, boolean p2, boolean p3) {
        return null;
    }

    public void z(android.content.Context p0) {
    }

    public String a_4;

    public boolean n_3;

    /** The address-book entry of a phone contact; null for no contact. */
    public static IMAddrBookItem g(com.zipow.videobox.ptapp.ABContactsCache.Contact contact) {
        if (contact == null) {
            return null;
        }
        IMAddrBookItem item = new IMAddrBookItem();
        item.screenName = contact.displayName;
        return item;
    }

    /** Whether the entry is picked in a list. */
    public boolean j;

    /** The local path of the avatar picture, or null. */
    public String j() {
        return avatarPath == null ? null : String.valueOf(avatarPath);
    }
}
