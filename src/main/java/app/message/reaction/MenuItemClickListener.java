/*
 * Forwards a click on a menu row to the adapter's listener, with the row's current adapter
 * position.
 */
package app.message.reaction;

import android.view.View;

import app.ui.recycler.BaseListAdapter;

public class MenuItemClickListener implements View.OnClickListener {
    public final ReactionMenuAdapter adapter;
    public final BaseListAdapter.BaseViewHolder holder;

    public MenuItemClickListener(ReactionMenuAdapter adapter, BaseListAdapter.BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View itemView) {
        ReactionMenuAdapter.Listener listener = adapter.listener;
        if (listener == null) {
            return;
        }
        // The position is read at click time and counts the emoji sample row, so the first menu
        // item is position 1 when that row is shown.
        listener.onItemClick(itemView, holder.getAdapterPosition());
    }
}
