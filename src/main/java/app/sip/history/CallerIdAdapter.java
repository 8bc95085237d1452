/*
 * Renders each selectable item as a row with a label, an optional sub-label and a check icon that
 * shows only while the item is selected. getView inflates a row once, caches its child views in a
 * ViewHolder stored as the view's tag, and reuses that holder for recycled rows. Each call then
 * rebinds text, visibility and selected state from the item at that position.
 */
package app.sip.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.helpers.AppHelpers;
import app.meeting.ui.SelectableListAdapter;
import app.util.StringUtil;
import app.util.list.SelectableItem;

import com.teldenix.thinkspace.R;

public class CallerIdAdapter<T extends SelectableItem> extends SelectableListAdapter
{
    public CallerIdAdapter(Context context) {
        super(context, null);
    }

    @Override
    @Nullable
    public View getView(int i, @Nullable View view, @NonNull ViewGroup viewGroup)
    {
        SelectableItem item = getItem(i);
        ViewHolder viewHolder;
        // A null view means there is no recycled row, so the layout is inflated and its children
        // are looked up once here.
        if (view == null)
        {
            view = AppHelpers.inflateFromParent(viewGroup, R.layout.zm_pbx_callerid_list_item, viewGroup,false);
            viewHolder = new ViewHolder();
            viewHolder.labelView = (TextView) view.findViewById(R.id.txtLabel);
            viewHolder.subLabelView = (TextView) view.findViewById(R.id.txtSubLabel);
            viewHolder.selectIcon = (ImageView) view.findViewById(R.id.ivSelect);
            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.labelView.setText(item.getLabel());
        // An empty or null sub-label hides the line and also clears its text and description, so a
        // recycled row keeps nothing from the item it showed before.
        if (StringUtil.isEmptyOrNull(item.getSubLabel())) {
            viewHolder.subLabelView.setVisibility(View.GONE);
            viewHolder.subLabelView.setText("");
            viewHolder.subLabelView.setContentDescription("");
        }
        else {
            viewHolder.subLabelView.setVisibility(View.VISIBLE);
            viewHolder.subLabelView.setText(item.getSubLabel());
            // Splitting on the empty string gives one element per character, so a sub-label of
            // "123" gets the description "1,2,3".
            viewHolder.subLabelView.setContentDescription(StringUtil.join(item.getSubLabel().split(""), ","));
        }

        // One selection flag drives both the icon's visibility and the selected state of both text
        // views.
        boolean isSel = item.isSelected();
        viewHolder.selectIcon.setVisibility(isSel ? View.VISIBLE : View.GONE);
        viewHolder.labelView.setSelected(isSel);
        viewHolder.subLabelView.setSelected(isSel);
        viewHolder.selectIcon.setVisibility(isSel ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * Holds the three child views found at inflation, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    public class ViewHolder
    {
        public TextView labelView;
        public TextView subLabelView;
        public ImageView selectIcon;
    }
}
