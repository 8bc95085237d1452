// Stand-in for the conference SDK's list of a chat thread's messages (native-backed UI kit, not
// available here): a plain RecyclerView; the screen that holds it gives it its adapter. The members
// the project calls keep nothing.
package com.zipow.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.MessageItem;

public class MMCommentsRecyclerView extends RecyclerView {
    public static final String H = "MMCommentsRecyclerView";

    /** The thread's session id, and the paging of its comments. */
    public String a_4;
    public String s;
    public String t;
    /** A load under way, if any. */
    public Object h;
    public final java.util.List<Object> F = new java.util.ArrayList<>();
    public boolean z;
    public int y;
    /** The thread's first message; h is its id. */
    public ThreadItem w;
    public final Comments n_3 = new Comments();
    public final CommentsAdapter j = new CommentsAdapter();

    /** The thread's first message. */
    public static class ThreadItem {
        public String h;
    }

    /** The loaded comments. */
    public static class Comments {
        public final java.util.List<Object> a = new java.util.ArrayList<>();

        public void b(com.zipow.videobox.ptapp.IMProtos.CommentDataResult result, String direction) {
        }
    }

    /** The comments' adapter. */
    public static class CommentsAdapter {
        public void f() {
        }
    }

    /** Refreshes the comments shown. */
    public void K(boolean scrollToEnd) {
    }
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
