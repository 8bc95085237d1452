// Stand-in for the conference SDK's MessageCodeSnippetReceiveView (a chat-message view; native-backed UI kit, not available
// here): only the members the project calls; no listener is set on it.
package com.zipow.videobox.view.mm.message;

import android.content.Context;

import app.chat.ui.MessageTemplate;

import com.zipow.videobox.view.mm.AbsMessageView;

public class MessageCodeSnippetReceiveView extends AbsMessageView {
    public MessageTemplate W;

    public MessageCodeSnippetReceiveView(Context context) {
        super(context);
    }

    public AbsMessageView.d_2 getOnClickAvatarListener() {
        return null;
    }

    public AbsMessageView.n_2 getOnLongClickAvatarListener() {
        return null;
    }
}
