package app.chat.ui;

import android.view.View;

import com.zipow.videobox.view.mm.MMChatBuddiesGridView;

/** A member cell's avatar: the grid's listener is told which member was tapped. */
public class AvatarClickHandler implements View.OnClickListener {
    public final BuddyGridAdapter adapter;
    public final BuddyItem buddy;

    public AvatarClickHandler(BuddyGridAdapter adapter, BuddyItem buddy) {
        this.adapter = adapter;
        this.buddy = buddy;
    }

    @Override
    public void onClick(View v) {
        MMChatBuddiesGridView.Listener listener = adapter.gridView.getListener();
        if (listener != null) {
            listener.onClickBuddy(buddy);
        }
    }
}
