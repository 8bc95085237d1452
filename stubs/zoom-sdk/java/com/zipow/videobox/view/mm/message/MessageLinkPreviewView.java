// Stand-in for the conference SDK's MessageLinkPreviewView (a chat-message view; native-backed UI kit, not available
// here): only the members the project calls; no listener is set on it.
package com.zipow.videobox.view.mm.message;

import android.content.Context;

import app.chat.ui.MessageTemplate;

import com.zipow.videobox.view.mm.AbsMessageView;

public class MessageLinkPreviewView extends AbsMessageView {
    public MessageTemplate t;

    public MessageLinkPreviewView(Context context) {
        super(context);
    }

    public AbsMessageView.g_2 getOnClickLinkPreviewListener() {
        return null;
    }
}
