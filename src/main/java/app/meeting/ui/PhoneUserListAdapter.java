/*
 * Lists conference users for one category picked by userType and sorts them by collated sort key.
 * getItems reads the current user list from ConfMgr and wraps each user in a UserListItem.
 * getComparator orders those items, and getView lets each UserListItem build its own row.
 */
package app.meeting.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.CmmUserList;
import com.zipow.videobox.confapp.ConfMgr;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.util.CommonUtil;

public class PhoneUserListAdapter extends AbstractUserListAdapter {
    @Nullable
    public Context context;
    public int userType;

    public PhoneUserListAdapter(@Nullable Context context, int userType) {
        this.context = context;
        this.userType = userType;
    }

    @Nullable
    @Override
    public Comparator<SortableItem> getComparator() {
        // A fresh comparator is returned on every call. Its collator is built on the first
        // comparison, so it uses the locale that is current at that moment.
        Comparator<SortableItem> comparator = new Comparator<SortableItem>() {
            private Collator collator;
            @Override
            public int compare(@NonNull SortableItem p1, @NonNull SortableItem p2) {
                if (p1 == p2)
                    return 0;

                if (collator == null) {
                    collator = Collator.getInstance(CommonUtil.getCurrentLocale());
                    // PRIMARY strength ignores case and accents when comparing keys.
                    collator.setStrength(Collator.PRIMARY);
                }
                String key1 = p1.getSortKey();
                // A null sort key is compared as an empty string, so it sorts before any non-empty
                // key.
                if (key1 == null) key1 = "";
                String key2 = p2.getSortKey();
                if (key2 == null) key2 = "";
                return collator.compare(key1, key2);
            }
        };
        return comparator;
    }

    @NonNull
    @Override
    public List<? extends SortableItem> getItems() {
        CmmUserList userList = ConfMgr.getInstance().getUserList();
        // When there is no user list, an empty list is returned.
        if (userList == null)
            return new ArrayList<>();;

        ArrayList<SortableItem> items = new ArrayList<>();
        List<CmmUser> users = null;

        // userType 2 selects the users returned by getPureCallInUsers and userType 1 those
        // returned by getNoAudioClientUsers. Any other value yields an empty list.
        if (userType == 2) {
            users = userList.getPureCallInUsers();
        } else if (userType == 1) {
            users = userList.getNoAudioClientUsers();
        } else {
            return new ArrayList<>();
        }

        for (CmmUser u : users) {
            // Null entries in the user list are skipped.
            if (u != null)
                items.add(new UserListItem(u));
        }

        return items;
    }

    @Nullable
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        // Returns null when the context is missing or the item is not a UserListItem.
        if (item instanceof UserListItem && context != null) {
            return ((UserListItem)item).getView(context, convertView);
        }
        return null;
    }
}
