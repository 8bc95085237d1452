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
        item.k = buddy.getJid();
        item.a_4 = buddy.getScreenName();
        item.u = buddy.isPending();
        return item;
    }

    public int contactId;

    public String screenName;

    public String email;

    public void loadDisplayInfo() {
    }

    public String avatarPath;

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
        item.S = contact;
        return item;
    }

    /** Whether the entry is picked in a list. */
    public boolean j;

    /** The avatar of the entry: its name. */
    public com.zipow.videobox.view.AvatarView.a j() {
        com.zipow.videobox.view.AvatarView.a avatar = new com.zipow.videobox.view.AvatarView.a();
        avatar.b = screenName;
        return avatar;
    }

    /** The avatar's path. */
    public String m;

    /** Whether the entry is one of the user's contacts. */
    public boolean l;

    /** The number of e-mail addresses. */
    public int q() {
        return 0;
    }

    public String p(int index) {
        return null;
    }

    /** The phone number at the index. */
    public String n(int index) {
        return null;
    }

    /** True when an information barrier keeps the user from adding the entry. */
    public boolean W;
    /** True while the entry's contact request is unanswered; loaded by s(). */
    public boolean u;

    /** Sets the name shown. */
    public void A(String name) {
        a_4 = name;
        screenName = name;
    }

    /** The phone contact the entry was made from; null for other entries. */
    public com.zipow.videobox.ptapp.ABContactsCache.Contact S;

    /** True when the entry is a phone contact. */
    public boolean u() {
        return S != null;
    }

    /** The entry's phone numbers of the phone system; none without the SDK. */
    public java.util.List<String> m() {
        return null;
    }

    /** Loads the entry's presence. */
    public void s() {
    }
}
