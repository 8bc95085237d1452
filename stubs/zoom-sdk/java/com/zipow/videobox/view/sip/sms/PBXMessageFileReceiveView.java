// Stand-in for the conference SDK's PBXMessageFileReceiveView (the row of a file received in an SMS conversation, not
// available here): shows the attachment's file name.
package com.zipow.videobox.view.sip.sms;

import android.content.Context;

import app.chat.session.LastMessage;

public class PBXMessageFileReceiveView extends AbsSmsView {
    public PBXMessageFileReceiveView(Context context) {
        super(context);
    }

    @Override
    protected CharSequence getText(LastMessage item) {
        return item.attachments == null || item.attachments.isEmpty() ? "" : item.attachments.get(0).fileName;
    }
}
