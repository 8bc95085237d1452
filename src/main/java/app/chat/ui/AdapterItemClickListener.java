/*
 * Forwards a click on a list row to the adapter's item listener. The listener is read at click
 * time, and the holder's adapter position is read at click time too, so a listener set or cleared
 * after binding still applies.
 */
package app.chat.ui;

import android.view.View;

import app.ui.recycler.BaseListAdapter;

public class AdapterItemClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final BaseListAdapter.BaseViewHolder viewHolder;

    public AdapterItemClickListener(
        ChatAdapter adapter, BaseListAdapter.BaseViewHolder holder
    ) {
        this.adapter = adapter;
        this.viewHolder = holder;
    }

    @Override
    public void onClick(View view) {
        BaseListAdapter.OnItemClickListener itemListener = this.adapter.itemListener;
        // With no listener set, the click does nothing.
        if (itemListener != null)
            itemListener.onItemClick(view, viewHolder.getAdapterPosition());
    }
}
