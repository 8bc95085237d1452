// Stand-in for the conference SDK's PbxSmsTextItemView (the row of a text message in an SMS conversation, not
// available here): shows the message's text.
package com.zipow.videobox.view.sip.sms;

import android.content.Context;

public class PbxSmsTextItemView extends AbsSmsView {
    public PbxSmsTextItemView(Context context) {
        super(context);
    }
}
