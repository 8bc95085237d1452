package app.meeting.ui;

import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * A participant list that reloads its rows from the meeting, keeps those whose sort key contains
 * the filter (case-insensitively) and orders them with the subclass's comparator.
 */
public abstract class AbstractUserListAdapter extends BaseAdapter {
    @NonNull
    public final List<SortableItem> items = new ArrayList<>();
    @NonNull
    public String filter = "";

    /** The meeting users this list shows, unfiltered. */
    @NonNull
    public abstract List<? extends SortableItem> getItems();

    /** The order of the rows, or null to keep the meeting's order. */
    @Nullable
    public abstract Comparator<SortableItem> getComparator();

    public void reloadAll() {
        items.clear();
        String key = filter.toLowerCase(Locale.ROOT);
        for (SortableItem item : getItems()) {
            String sortKey = item.getSortKey();
            if (key.isEmpty() || (sortKey != null && sortKey.toLowerCase(Locale.ROOT).contains(key))) {
                items.add(item);
            }
        }
        Comparator<SortableItem> comparator = getComparator();
        if (comparator != null) {
            Collections.sort(items, comparator);
        }
        notifyDataSetChanged();
    }

    public void setFilter(@Nullable String filter) {
        this.filter = filter == null ? "" : filter.trim();
        reloadAll();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
