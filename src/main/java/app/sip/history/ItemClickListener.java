/*
 * Forwards a row click to the adapter's item listener, passing the clicked view and the holder's
 * adapter position at click time. The listener is looked up when the click happens, and nothing
 * happens when none is set.
 */
package app.sip.history;

import android.view.View;

import app.ui.recycler.BaseListAdapter;

public class ItemClickListener implements View.OnClickListener {
    public final InCallPanelAdapter adapter;
    public final BaseListAdapter.BaseViewHolder holder;

    public ItemClickListener(InCallPanelAdapter adapter, BaseListAdapter.BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        final BaseListAdapter.OnItemClickListener itemClickListener = adapter.itemListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, holder.getAdapterPosition());
        }
    }
}
