/*
 * Adapts a list of BuddyEntry rows for QuickSearchListView. Rows are found and removed by JID,
 * sorted with IMBuddyItemComparator, and drawn by each entry's own bindView using a single view
 * type. b gives the entry's name, falls back to altName when the name is empty, and returns "" for
 * other objects.
 */
package app.meeting.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zipow.videobox.util.IMBuddyItemComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.CommonUtil;
import app.util.StringUtil;
import us.zoom.androidlib.widget.QuickSearchListView;

public class AttendeeListAdapter extends QuickSearchListView.e_2 {
    public @NonNull
    List<BuddyEntry> items = new ArrayList<>();
    public @Nullable Context context;
    /**
     * Creates an adapter that inflates its item views with the given context.
     */
    public AttendeeListAdapter(@Nullable Context context) {
        this.context = context;
    }

    /**
     * Removes only the first entry with this JID; an unknown or null JID changes nothing.
     */
    public void removeByKey(String jid) {
        int index = indexOfKey(jid);
        if (index >= 0) {
            if (index >= 0 && index < items.size()) {
                items.remove(index);
            }
        }
    }

    @Override
    public @Nullable String b(Object item) {
        String identifier = "";
        if (item instanceof BuddyEntry) {
            BuddyEntry entry = (BuddyEntry) item;
            String label = entry.name;
            if (StringUtil.isEmpty(label)) {
                label = entry.altName;
            }
            if (label != null) {
                identifier = label;
            }
        }
        return identifier;
    }

    /**
     * Linear scan that returns the first matching index, so with duplicate JIDs the later ones are
     * never found.
     */
    public int indexOfKey(@Nullable String jid) {
        if (jid == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            final BuddyEntry item = items.get(i);
            final String it = item.jid;
            if (jid.equals(it)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sorting reorders items, so any index obtained earlier from indexOfKey or getItemId is stale
     * afterwards.
     */
    public void sortItems(boolean ascendingActive) {
        Collections.sort(items,
                new IMBuddyItemComparator(CommonUtil.getCurrentLocale(), ascendingActive, true));
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public @Nullable Object getItem(int index) {
        if (index < 0 || index >= getCount()) {
            return null;
        }
        return items.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The ID is just the position, so it does not follow an entry across sorts or removals.
        return index;
    }

    @Override
    public int getItemViewType(int arg0) {
        return 0;
    }

    @Override
    public @Nullable View getView(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getCount()) {
            return null;
        }
        // The held context, which may be null, is passed on to bindView unchanged.
        return ((BuddyEntry) getItem(index)).bindView(context, convertView, null, false);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }
}
