package app.chat.ui;

import android.view.View;

import com.zipow.videobox.view.mm.MMChatBuddiesGridView;

/** A member cell's remove button: the grid's listener is told which member to remove. */
public class RemoveClickHandler implements View.OnClickListener {
    public final BuddyGridAdapter adapter;
    public final BuddyItem buddy;

    public RemoveClickHandler(BuddyGridAdapter adapter, BuddyItem buddy) {
        this.adapter = adapter;
        this.buddy = buddy;
    }

    @Override
    public void onClick(View v) {
        MMChatBuddiesGridView.Listener listener = adapter.gridView.getListener();
        if (listener != null) {
            listener.onClickRemoveBuddy(buddy);
        }
    }
}
