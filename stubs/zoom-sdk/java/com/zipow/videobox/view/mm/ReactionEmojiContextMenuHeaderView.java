// Stand-in for the conference SDK's header of a message's context menu (native-backed UI kit, not
// available here): a container `a` that holds the copy of the message.
package com.zipow.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ReactionEmojiContextMenuHeaderView extends LinearLayout {
    public FrameLayout a;

    public ReactionEmojiContextMenuHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new FrameLayout(context);
        addView(a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
