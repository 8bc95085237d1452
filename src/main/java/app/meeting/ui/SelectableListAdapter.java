/*
 * Keeps its own list of the rows given at construction and answers count, item and id by position
 * from that list, leaving getView, and so row drawing, to subclasses.
 */
package app.meeting.ui;

import android.content.Context;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.util.list.SelectableItem;

/** A list adapter over selectable rows (label, sub-label, selected); subclasses draw the rows. */
public abstract class SelectableListAdapter extends BaseAdapter {
    public final Context context;
    public final List<SelectableItem> items = new ArrayList<>();

    /**
     * A null list gives an empty adapter; the rows are added to a new list, so later changes to
     * the caller's list do not reach items.
     */
    public SelectableListAdapter(Context context, @Nullable List<? extends SelectableItem> items) {
        this.context = context;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SelectableItem getItem(int position) {
        return items.get(position);
    }

    /**
     * The id is only the position, so a row's id changes when rows before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
