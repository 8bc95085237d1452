package app.sip.history;

import androidx.annotation.Nullable;

import java.util.List;

import app.ui.recycler.BaseListAdapter;

/**
 * Base for rows in the shared line list; SharedLineItem returns view type 0 and ignores holders of
 * any other class.
 */
public abstract class HistoryItem {
    public enum ItemType {
        ITEM_SHARED_LINE_USER,
        ITEM_SHARED_LINE,
        ITEM_PARKED_CALL
    }

    // Marker type for the click callback handed to the view holders.
    public interface OnItemClickListener {
    }

    public abstract int getViewType();

    public abstract void bindView(BaseListAdapter.BaseViewHolder holder, @Nullable List<Object> payloads);

}
