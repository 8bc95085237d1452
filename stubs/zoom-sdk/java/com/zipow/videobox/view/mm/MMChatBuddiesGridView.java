// Stand-in for the conference SDK's grid of a group's members (native-backed UI kit, not available
// here): a plain GridView; `a_4` is the members adapter its screen gives it, and its listener hears the
// taps on its cells.
package com.zipow.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import app.chat.ui.BuddyGridAdapter;
import app.chat.ui.BuddyItem;

public class MMChatBuddiesGridView extends GridView {
    public BuddyGridAdapter a_4;
    private Listener listener;

    /** Taps on the grid's cells. */
    public interface Listener {
        void onClickAddBuddy();

        void onClickRemoveBuddy(BuddyItem buddy);

        void onClickBuddy(BuddyItem buddy);
    }

    public MMChatBuddiesGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BuddyGridAdapter adapter) {
        a_4 = adapter;
        super.setAdapter(adapter);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }
}
