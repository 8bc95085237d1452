/*
 * RecyclerView adapter that shows one row per CustomDCInfo in items: its name, a check icon when
 * selected, and a divider on every row but the last. Each bind attaches a fresh
 * RegionClickListener holding the holder and the bound position. That listener toggles the entry
 * through the RegionPicker set as listener and then refreshes the whole adapter.
 */
package app.region;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelpers;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.CustomDCInfo;

import java.util.ArrayList;
import java.util.List;

public class RegionAdapter extends RecyclerView.Adapter
{
    public List<CustomDCInfo> items = new ArrayList<>();
    @Nullable
    public RegionSelectListener listener;

    public class RegionViewHolder extends RecyclerView.ViewHolder
    {
        @NonNull
        final RegionAdapter adapter;
        public final TextView title;
        public final ImageView selectedIcon;
        public final View divider;

        public RegionViewHolder(View itemView)
        {
            super(itemView);
            adapter = RegionAdapter.this;
            title = itemView.findViewById(R.id.txtTitle);
            selectedIcon = itemView.findViewById(R.id.imgSelected);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new RegionViewHolder(AppHelpers.inflateFromParent(parent, R.layout.zm_item_data_region, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, final int position)
    {
        RegionViewHolder holder = ((RegionViewHolder)holder1);
        CustomDCInfo domain = holder.adapter.items.get(position);
        String name = domain.getName();
        holder.title.setText(name);
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // selection changes.
        holder.selectedIcon.setVisibility
                (domain.isSelect() ? View.VISIBLE : View.INVISIBLE);
        // Example: with 3 items, only position 2 hides its divider.
        holder.divider.setVisibility(position ==
                holder.adapter.getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        // The position is fixed at bind time; each click's notifyDataSetChanged rebinds rows,
        // giving them fresh listeners.
        holder.itemView.setOnClickListener(new RegionClickListener(holder, position));
    }

    @Override
    public int getItemCount()
    {
        return items == null ? 0 : items.size();
    }

    /**
     * Has no methods; the click listener casts whatever is set here to RegionPicker, so only that
     * type works.
     */
    public interface RegionSelectListener
    {
    }
}
