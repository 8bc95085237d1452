// Stand-in for the conference SDK's list of a chat session's threads (native-backed UI kit, not
// available here): a plain RecyclerView; the screen that holds it gives it its adapter. The member the
// project calls keeps nothing.
package com.zipow.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MMThreadsRecyclerView extends RecyclerView {
    public MMThreadsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drops a deleted message's row. */
    public void k(String sessionId, String messageId) {
    }
}
