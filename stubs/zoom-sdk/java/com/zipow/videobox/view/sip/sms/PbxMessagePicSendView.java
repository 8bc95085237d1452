// Stand-in for the conference SDK's PbxMessagePicSendView (the row of a picture sent in an SMS conversation, not
// available here): shows the attachment's file name.
package com.zipow.videobox.view.sip.sms;

import android.content.Context;

import app.chat.session.LastMessage;

public class PbxMessagePicSendView extends AbsSmsView {
    public PbxMessagePicSendView(Context context) {
        super(context);
    }

    @Override
    protected CharSequence getText(LastMessage item) {
        return item.attachments == null || item.attachments.isEmpty() ? "" : item.attachments.get(0).fileName;
    }
}
