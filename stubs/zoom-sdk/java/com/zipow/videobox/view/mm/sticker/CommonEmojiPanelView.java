// Stand-in for the conference SDK's full emoji panel (native-backed UI kit, not available here): only
// the members the project calls.
package com.zipow.videobox.view.mm.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.chat.ui.MessageItem;

import com.zipow.videobox.util.EmojiHelper;

public class CommonEmojiPanelView extends LinearLayout {
    private a listener;

    public interface a {
        void N(MessageItem item);

        void a0(EmojiHelper.EmojiIndex emoji);
    }

    public CommonEmojiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCommonEmojiClickListener(a listener) {
        this.listener = listener;
    }
}
