// Stand-in for the conference SDK's PBXMessageFileSendView (the row of a file sent in an SMS conversation, not
// available here): shows the attachment's file name.
package com.zipow.videobox.view.sip.sms;

import android.content.Context;

import app.chat.session.LastMessage;

public class PBXMessageFileSendView extends AbsSmsView {
    public PBXMessageFileSendView(Context context) {
        super(context);
    }

    @Override
    protected CharSequence getText(LastMessage item) {
        return item.attachments == null || item.attachments.isEmpty() ? "" : item.attachments.get(0).fileName;
    }
}
