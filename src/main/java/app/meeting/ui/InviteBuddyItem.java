/*
 * A list entry for inviting a contact. It is filled from one of three sources, an IM buddy record,
 * an address-book item or a phone contact, with id, name, email, avatar path and a locale-aware
 * sort key, plus a checked flag for selection. createView renders the entry, reusing a recycled
 * InviteBuddyItemView when one is passed in.
 */
package app.meeting.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.common.SortKeyUtils;
import app.util.StringUtil;
import app.util.CommonUtil;

import com.zipow.videobox.ptapp.IMProtos;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.ZoomContact;
import com.zipow.videobox.ptapp.delegate.PTAppDelegation;
import com.zipow.videobox.util.MemCache;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.InviteBuddyItemView;

public class InviteBuddyItem extends BuddyEntry {

	private static final long serialVersionUID = 6027100775492919094L;

    @Nullable
	public IMAddrBookItem addrBookItem;
	
	public boolean checked = false;
    public boolean showPhoto = true;

	public InviteBuddyItem(@NonNull IMProtos.BuddyItem buddyItem) {
		super(buddyItem, 0);
	}

	public InviteBuddyItem(@Nullable IMAddrBookItem abItem) {
		this.addrBookItem = abItem;
		if (abItem != null) {
			// The address-book contact id becomes the jid as text, and loadDisplayInfo is called
			// before avatarPath is read.
			jid = String.valueOf(abItem.contactId);
			screenName = abItem.screenName;
			sortKey = SortKeyUtils.getSortKey(screenName, CommonUtil.getCurrentLocale());
			email = abItem.email;
			abItem.loadDisplayInfo();
			avatarPath = abItem.avatarPath;
		}
	}

	public InviteBuddyItem(ZoomContact contact) {
        // Entries built from phone contacts hide the photo.
        showPhoto = false;
		jid = contact.getUserID();
		screenName = StringUtil.formatPersonName(contact.getFirstName(), contact.getLastName(), PTApp.getInstance().getRegionCodeForNameFormating());
		email = contact.getEmail();
		avatarPath = PTAppDelegation.getInstance().getFavoriteMgr().getLocalPicturePath(email);
        // A name equal to the email is cleared, and the sort key then falls back to the email, so
        // a contact known only by its email sorts under that email.
        if (screenName != null && screenName.equals(email)) {
            screenName = "";
        }
		sortKey = SortKeyUtils.getSortKey(StringUtil.isEmptyOrNull(screenName) ? email : screenName, CommonUtil.getCurrentLocale());
	}

	public InviteBuddyItem() {
	}

	@Nullable
	@Override
	public View createView(Context context, View convertView, MemCache<String, Bitmap> iconCache, boolean forceFillContent) {
		InviteBuddyItemView v;
		// The recycled row is reused only when it has the right type; otherwise a new one is
		// built.
		if (convertView instanceof InviteBuddyItemView) {
			v = (InviteBuddyItemView) convertView;
		} else {
			v = new InviteBuddyItemView(context);
		}
		v.setBuddyItem(this);
		return v;
	}
}
