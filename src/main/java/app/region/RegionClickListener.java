/*
 * Click handler for one region row that toggles that region's selection. It goes through the
 * adapter's listener, which must be a RegionPicker, and reads the entry at the bound position from
 * the picker's regions list. It then flips that entry's flag, points the adapter at the same list
 * and redraws all rows.
 */
package app.region;

import android.content.Context;
import android.view.View;

import app.chat.thread.RegionPicker;
import app.util.CommonUtil;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.CustomDCInfo;

public class RegionClickListener implements View.OnClickListener
{
    public final RegionAdapter.RegionViewHolder holder;
    public final int position;

    public RegionClickListener(RegionAdapter.RegionViewHolder holder, int position)
    {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        RegionAdapter.RegionSelectListener listener = holder.adapter.listener;
        if (listener != null)
        {
            RegionPicker picker = (RegionPicker) listener;
            CustomDCInfo info = picker.regions.get(position);
            if (info != null)
            {
                // Only this entry's flag changes; other regions keep their state.
                info.setSelect(!info.isSelect());
                RegionAdapter adapter = picker.adapter;
                adapter.items = picker.regions;
                adapter.notifyDataSetChanged();
                Context context = picker.getContext();
                // Needs a context for the string lookup and a view to announce from; if either is
                // null, announcing is skipped rather than failing.
                if (context != null && v != null && CommonUtil.isAccessibilityEnabled(context))
                {
                    // Announce the new selection state for screen readers
                    String string = context.getString(info.isSelect()
                            ? R.string.zm_accessibility_icon_item_selected_19247
                            : R.string.zm_accessibility_icon_item_unselected_151495);
                    CommonUtil.sendAccessibilityAnnouncement(v, info.getName() + string, true);
                }
            }
        }
    }
}
