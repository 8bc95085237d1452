// Stand-in for the conference SDK's list of a chat thread's messages (native-backed UI kit, not
// available here): a plain RecyclerView; the screen that holds it gives it its adapter. The members
// the project calls keep nothing.
package com.zipow.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.MessageItem;

public class MMCommentsRecyclerView extends RecyclerView {
    public MMCommentsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the message in view while a menu covers the list's bottom by dy. */
    public void N(MessageItem message, int dy) {
    }

    /** Drops a deleted message's row. */
    public void q(String messageId) {
    }

    /** Marks a message's row unread. */
    public void T(String messageId, boolean unread) {
    }
}
