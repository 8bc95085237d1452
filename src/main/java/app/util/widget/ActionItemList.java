/*
 * Adapts a list of ListItem rows for list views. The items list holds the rows, and the add and
 * set methods change it and notify observers. getView builds or reuses a vertical row, with a
 * check-capable label above a sub-label, and fills it from the item at that position. isEnabled
 * makes disabled or out-of-range positions untappable.
 */
package app.util.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over action rows: each row shows the item's label, its sub-label when it has one,
 * and, when selection is shown, a check on the selected rows. Disabled rows are not tappable.
 */
public class ActionItemList<T extends ListItem> extends BaseAdapter {
    public final Context context;
    public final boolean showSelection;
    /**
     * Rows in display order; positions index straight into this list, and the adapter's count is
     * its size.
     */
    public final List<T> items = new ArrayList<>();

    public ActionItemList(Context context, boolean showSelection) {
        this.context = context;
        this.showSelection = showSelection;
    }

    public void addItems(Collection<? extends T> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears first, then appends; the last notify runs even when newItems is null, so clearing to
     * an empty list still refreshes the view.
     */
    public void setItems(Collection<? extends T> newItems) {
        items.clear();
        addItems(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing, which isEnabled relies on.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        T item = getItem(position);
        return item != null && !item.isDisable();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        // A recycled row is reused only if it is a LinearLayout, since the code below reads its
        // two children by index.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            // Twelve density-independent pixels, e.g. 24 px at density 2.0.
            int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.addView(new CheckedTextView(context));
            row.addView(new TextView(context));
        }
        T item = items.get(position);
        CheckedTextView label = (CheckedTextView) row.getChildAt(0);
        TextView subLabel = (TextView) row.getChildAt(1);
        label.setText(item.getLabel());
        label.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
        if (item.getTextColor() != 0) {
            label.setTextColor(item.getTextColor());
        }
        // A resource of 0 removes the check mark, so a recycled row that showed a selected item
        // loses it.
        label.setCheckMarkDrawable(showSelection && item.isSelected() ? android.R.drawable.checkbox_on_background : 0);
        label.setEnabled(!item.isDisable());
        subLabel.setText(item.getSubLabel());
        // A null sub-label hides the view with GONE so it takes no space.
        subLabel.setVisibility(item.getSubLabel() == null ? View.GONE : View.VISIBLE);
        return row;
    }
}
