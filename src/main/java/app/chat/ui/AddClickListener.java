/*
 * Forwards a tap on the members grid's add cell to the listener of the adapter's grid.
 */
package app.chat.ui;

import android.view.View;

import com.zipow.videobox.view.mm.MMChatBuddiesGridView;

/** The members grid's "Add" cell: the grid's listener is told. */
public class AddClickListener implements View.OnClickListener {
    public final BuddyGridAdapter adapter;

    public AddClickListener(BuddyGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Fetched on each tap, so the listener set at that moment is used; with none set, the tap
        // is ignored.
        MMChatBuddiesGridView.Listener listener = adapter.gridView.getListener();
        if (listener != null) {
            listener.onClickAddBuddy();
        }
    }
}
