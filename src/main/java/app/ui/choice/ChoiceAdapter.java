/*
 * RecyclerView adapter for a single-choice list. Each row shows a title and a check icon that is
 * visible only on the selected item, plus a divider that is hidden on the last row. All rows
 * inflate from one layout, and the holder caches their three child views. items is public and is
 * read directly; a null list counts as empty.
 */
package app.ui.choice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelpers;

import com.teldenix.thinkspace.R;

import java.util.List;

public class ChoiceAdapter extends RecyclerView.Adapter {
    public List<ChoiceItem> items;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder is always a ChoiceViewHolder, because onCreateViewHolder creates only that
        // type.
        ChoiceViewHolder viewHolder = ((ChoiceViewHolder) holder);
        ChoiceItem item = items.get(position);
        viewHolder.titleView.setText(item.title);
        viewHolder.iconView.setImageResource(item.iconRes);
        viewHolder.iconView.setContentDescription(item.description);
        // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned whether or not
        // a row is selected.
        viewHolder.iconView.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);

        // Hides only the last row's divider; for example, with 3 items the divider is hidden at
        // position 2.
        viewHolder.dividerView.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each item view itself.
        return new ChoiceViewHolder(AppHelpers.inflateFromParent(parent, R.layout.zm_item_single_choice, parent, false));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ChoiceViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public final ImageView iconView;

        public final View dividerView;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.txtTitle);
            this.iconView = itemView.findViewById(R.id.imgSelected);
            this.dividerView = itemView.findViewById(R.id.divider);
        }
    }
}
