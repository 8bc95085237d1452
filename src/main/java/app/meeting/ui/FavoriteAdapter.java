/*
 * List adapter over an in-memory list of FavoriteContact entries with a single view type, where
 * each contact builds its own row through bindView. b gives each item's key string: its sort key,
 * or its email when the sort key is empty, and never null. addOrReplace replaces the entry whose
 * user id matches instead of appending a second one.
 */
package app.meeting.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtil;
import us.zoom.androidlib.widget.QuickSearchListView;

public class FavoriteAdapter extends QuickSearchListView.e_2 {
    @NonNull
    public List<FavoriteContact> items = new ArrayList<>();
    @Nullable
    public Context context;

    public FavoriteAdapter(@Nullable Context context) {
        super();

        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public String b(Object item) {
        // Items that are not a FavoriteContact get the empty string.
        String key = "";
        if (item instanceof FavoriteContact) {
            FavoriteContact contact = (FavoriteContact) item;
            if (StringUtil.isEmptyOrNull(contact.sortKey)) {
                key = contact.getEmail();
            } else {
                key = contact.sortKey;
            }
        }
        return key != null ? key : "";
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    @Nullable
    public Object getItem(int position) {
        // An out-of-range position yields null instead of throwing.
        if (position >= 0 && position < getCount()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Linear scan for the first entry with an equal user id; a match is replaced in place so it
     * keeps its position, otherwise the contact is appended. getUserId returns an empty string
     * when there is no ZoomContact, so such entries match one another.
     */
    public void addOrReplace(@Nullable FavoriteContact contact) {
        String uid = contact.getUserId();
        int idx = -1;

        if (uid != null) {
            for (int i = 0; i < this.items.size(); i++) {
                if (uid.equals(this.items.get(i).getUserId())) {
                    idx = i;
                    break;
                }
            }
        }

        if (idx >= 0) {
            this.items.set(idx, contact);
        } else {
            this.items.add(contact);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    @Nullable
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position >= 0 && position < getCount()) {
            FavoriteContact c = (FavoriteContact) getItem(position);
            // convertView is passed on so the contact can reuse an existing FavoriteItemView.
            return c.bindView(context, convertView);
        }

        return null;
    }
}
