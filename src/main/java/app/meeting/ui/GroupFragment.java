/*
 * Adapts a list of SelectableItem rows for a ListView: items are copied in through setItems, and
 * getView builds one view per row. Items that also implement ViewFactory build their own view and
 * get the selection listener. All other items share the zm_list_item layout, whose child views are
 * cached in a ViewHolder stored as the view's tag. A row shows as selected only while
 * selectionEnabled is true.
 */
package app.meeting.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtil;
import app.util.list.SelectableItem;

public class GroupFragment<ListItem extends SelectableItem> extends BaseAdapter implements ListAdapter {
    @NonNull
    public List<ListItem> items = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;
    public ViewFactory.SelectionListener listener;
    /**
     * Setting this to false hides the select icon and clears the selected state on every row
     * getView draws, whatever each item's isSelected returns.
     */
    public boolean selectionEnabled = true;

    public GroupFragment(Context context, ViewFactory.SelectionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Nullable
    @Override
    public ListItem getItem(int position) {
        // Positions at or beyond getCount return null, e.g. position 4 on a four-item list.
        return position >= getCount()
                ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setItems(@Nullable List<ListItem> items) {
        // A null argument leaves the current items as they are; otherwise the list is replaced by
        // a copy of the given elements, and the adapter does not call notifyDataSetChanged itself.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Nullable
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ListItem item = items.get(position);
        if (item instanceof ViewFactory) {
            // Custom view created by item itself
            view = ((ViewFactory) item).createView(context, position, convertView, parent, listener);
        } else {
            ViewHolder holder = null;
            // A recycled view is reused only if its tag is a ViewHolder; a view made by a
            // ViewFactory item with another tag is replaced by a fresh inflation.
            if (convertView == null || !(convertView.getTag() instanceof GroupFragment.ViewHolder)) {
                convertView = inflater.inflate(R.layout.zm_list_item, parent, false);
                holder = new ViewHolder();
                holder.labelView = convertView.findViewById(R.id.txtLabel);
                holder.subLabelView = convertView.findViewById(R.id.txtSubLabel);
                holder.selectIcon = convertView.findViewById(R.id.ivSelect);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.labelView.setText(item.getLabel());
            // A null sub-label hides its view with INVISIBLE, which keeps its space so row heights
            // stay the same.
            if (item.getSubLabel() != null) {
                holder.subLabelView.setVisibility(View.VISIBLE);
                String subLabel = item.getSubLabel();
                holder.subLabelView.setText(subLabel);
                if (!TextUtils.isEmpty(subLabel)) {
                    // Splitting on the empty string gives one element per character, so "ab1"
                    // becomes "a,b,1" and a screen reader reads the sub-label one character at a
                    // time.
                    String[] strings = subLabel.split("");
                    String concat = StringUtil.join(strings, ",");
                    holder.subLabelView.setContentDescription(concat);
                }
            } else {
                holder.subLabelView.setVisibility(View.INVISIBLE);
            }

            // Both the item's flag and selectionEnabled must be true; the result drives the icon
            // and the selected state of both labels.
            boolean isSelected = item.isSelected() && this.selectionEnabled;
            holder.selectIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            holder.labelView.setSelected(isSelected);
            holder.subLabelView.setSelected(isSelected);
            holder.selectIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            view = convertView;
        }

        return view;
    }

    // Holder for the views of one row
    public class ViewHolder {
        public TextView labelView;
        public TextView subLabelView;
        public ImageView selectIcon;
    }
}
