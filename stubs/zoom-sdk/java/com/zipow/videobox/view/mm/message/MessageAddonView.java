// Stand-in for the conference SDK's MessageAddonView (a chat-message view; native-backed UI kit, not available
// here): only the members the project calls; no listener is set on it.
package com.zipow.videobox.view.mm.message;

import android.content.Context;

import app.chat.ui.MessageTemplate;

import com.zipow.videobox.view.mm.AbsMessageView;

public class MessageAddonView extends AbsMessageView {
    public MessageAddonView(Context context) {
        super(context);
    }

    public AbsMessageView.c_2 getOnClickAddonListener() {
        return null;
    }
}
