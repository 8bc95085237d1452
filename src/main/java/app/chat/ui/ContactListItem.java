/*
 * Turns an IMAddrBookItem into a contact row. The constructor copies the record's jid, screen
 * name, avatar and contact flag into the inherited fields, and builds a sort key from the screen
 * name in the current locale. getView binds the item into a recycled or new
 * MMSelectContactsListItemView. isIMBlocked asks the live messenger for the buddy with this jid,
 * so its answer can change between calls.
 */
package app.chat.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.CommonUtil;
import app.util.common.SortKeyUtils;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.util.MemCache;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.mm.MMSelectContactsListItemView;

/**
 * 联系人列表项
 */
public class ContactListItem extends BuddyItem {
    /**
     * Fixes the serialization identity, so serialized instances stay readable while the class
     * shape stays compatible.
     */
    private static final long serialVersionUID = 6027100775492919094L;

    /*from IMAddrBookItem*/
    @Nullable
    public IMAddrBookItem addrBookItem;

    public boolean checked = false;
    public boolean presenceShown = false;
    /**
     * Pushed to the row view on every getView call.
     */
    public boolean checkDisabled = false;
    public boolean selectable = false;
    public boolean blocked = false;

    public ContactListItem() {
    }

    public ContactListItem(@Nullable IMAddrBookItem addrBookItem) {
        this.addrBookItem = addrBookItem;

        if (addrBookItem.q() > 0) {
            email = addrBookItem.p(0);
        }
        addrBookItem.n(0);

        jid = addrBookItem.k;
        // itemId reuses the jid, so rows carry the same key that isIMBlocked uses for its
        // messenger lookup.
        itemId = jid;

        screenName = addrBookItem.a_4;
        // Computed once from the locale current at construction and never recomputed afterwards.
        sortKey = SortKeyUtils.getSortKey(screenName, CommonUtil.getCurrentLocale());
        avatar = addrBookItem.m;
        addrBookItem.s();
        isContact = addrBookItem.l;
    }

    @Nullable
    public View getView(Context context, View convertView, boolean isCheckMode, boolean showPresenceIcon,
                        MemCache<String, Bitmap> avatarCache, boolean isOfflineGrey,
                        boolean isEmailHidden, boolean showDomainOnly) {
        MMSelectContactsListItemView v;
        // Only a view of the expected class is reused; any other convertView is ignored and a
        // fresh view is built.
        if (convertView instanceof MMSelectContactsListItemView) {
            v = (MMSelectContactsListItemView) convertView;
        } else {
            v = new MMSelectContactsListItemView(context);
        }
        v.setCheckVisible(isCheckMode);
        v.d(this, isEmailHidden, showDomainOnly);
        v.setCheckDisabled(checkDisabled);
        v.setShowPresence(showPresenceIcon);
        return v;
    }

    public boolean isIMBlocked() {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        // If there is no messenger or no matching buddy, the contact is reported as not blocked.
        if (zoomMessenger == null) {
            return false;
        }

        ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(jid);
        if (buddy == null) {
            return false;
        }

        return buddy.isIMBlockedByIB();
    }
}
