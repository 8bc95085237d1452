/*
 * List adapter over a mutable list of InviteBuddyItem entries keyed by jid, with one row view
 * type, InviteBuddyItemView. Items are added or replaced by jid, removed, looked up and sorted
 * with IMBuddyItemComparator under the current locale. No method here notifies observers, so
 * callers refresh the list after changing it. getView also keeps recentIds in the order rows were
 * last rendered, and b returns the text for an item.
 */
package app.meeting.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.CommonUtil;
import app.util.StringUtil;

import com.zipow.videobox.util.IMBuddyItemComparator;
import com.zipow.videobox.util.MemCache;
import com.zipow.videobox.view.InviteBuddyItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import us.zoom.androidlib.widget.QuickSearchListView;

public class BuddyListAdapter extends QuickSearchListView.e_2 {
	public MemCache<String, Bitmap> avatarCache;
	@Nullable
	public Context context;
	@NonNull
	public List<InviteBuddyItem> items = new ArrayList();
    /**
     * Jids in the order their rows were last rendered; getView moves each rendered jid to the end,
     * so the last element belongs to the most recently bound row.
     */
    public List<String> recentIds = new ArrayList();
	public boolean sorted = false;

	public BuddyListAdapter(@Nullable Context context2) {
        this.context = context2;
    }

	/**
	 * An existing entry with the same jid is replaced in place and keeps its position; otherwise
	 * the item is appended. The item must be non-null, because its jid is read first.
	 */
	public void addOrUpdateItem(@Nullable InviteBuddyItem inviteBuddyItem) {
		int indexOfItem = indexOfItem(inviteBuddyItem.jid);
		if (indexOfItem >= 0) {
			this.items.set(indexOfItem, inviteBuddyItem);
		} else {
			this.items.add(inviteBuddyItem);
		}
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	@Nullable
	public Object getItem(int i) {
        if (i < 0 || i >= getCount()) {
            return null;
        }
        return this.items.get(i);
	}

	@Override
	public long getItemId(int i) {
        // The id is the hash of the item's jid, so it stays with the item when sorting moves it to
        // another position.
        return (long) ((InviteBuddyItem) getItem(i)).jid.hashCode();
    }

	@Override
	public int getItemViewType(int i) {
		return 0;
	}

	@Override
	@Nullable
	public View getView(int i, View view, ViewGroup viewGroup) {
		InviteBuddyItemView inviteBuddyItemView = null;
		if (i < 0 || i >= getCount()) {
			return null;
		}
		if (i < 0 || i >= getCount()) {
			return inviteBuddyItemView;
		}
		InviteBuddyItem inviteBuddyItem = (InviteBuddyItem) getItem(i);
		// Remove followed by add moves the jid to the end without creating duplicates; for
		// example, rendering rows A, B, A leaves recentIds as B, A.
		this.recentIds.remove(inviteBuddyItem.jid);
		this.recentIds.add(inviteBuddyItem.jid);
		Context context2 = this.context;
		// A recycled row is reused only when it is already an InviteBuddyItemView; any other view
		// is replaced by a new one.
		if (view instanceof InviteBuddyItemView) {
			inviteBuddyItemView = (InviteBuddyItemView) view;
		} else {
			inviteBuddyItemView = new InviteBuddyItemView(context2);
		}
		inviteBuddyItemView.c(inviteBuddyItem);
		return inviteBuddyItemView;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	/**
	 * Linear search by jid; a null jid never matches and returns -1, as does a jid that is not in
	 * the list.
	 */
	public int indexOfItem(@Nullable String str) {
		if (str == null) {
			return -1;
		}
		for (int i = 0; i < this.items.size(); i++) {
			if (str.equals(this.items.get(i).jid)) {
				return i;
			}
		}
		return -1;
	}

	@Nullable
	public InviteBuddyItem findItem(String jid) {
        // Unlike indexOfItem, this calls equals on each stored item's jid, so it relies on every
        // stored item having a non-null jid.
        for (InviteBuddyItem inviteBuddyItem : this.items) {
            if (inviteBuddyItem.jid.equals(jid)) {
                return inviteBuddyItem;
            }
        }
        return null;
	}

	public void removeItem(String str) {
		int indexOfItem = indexOfItem(str);
		if (indexOfItem >= 0 && indexOfItem >= 0 && indexOfItem < this.items.size()) {
			this.items.remove(indexOfItem);
		}
	}

	@Override
	@Nullable
	public String b(Object obj) {
        // The screen name is preferred, and the email is used when the screen name is null or
        // empty. For example, an empty screen name with an email set yields the email. Non-items,
        // or a null email after that fallback, yield an empty string.
        if (obj instanceof InviteBuddyItem) {
            BuddyEntry buddyEntry = (InviteBuddyItem) obj;
            String str = buddyEntry.screenName;
            if (StringUtil.isEmptyOrNull(str)) {
                str = buddyEntry.email;
            }
            if (str != null) {
                return str;
            }
        }
        return "";
	}

	public void sortItems() {
		// Sorting reorders items in place, so any index returned earlier by indexOfItem no longer
		// refers to the same item.
		Collections.sort(this.items, new IMBuddyItemComparator(CommonUtil.getCurrentLocale(), false, true));
	}
}
