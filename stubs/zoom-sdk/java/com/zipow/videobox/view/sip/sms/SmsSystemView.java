// Stand-in for the conference SDK's SmsSystemView (the row of a notice of the conversation in an SMS conversation, not
// available here): shows the message's text.
package com.zipow.videobox.view.sip.sms;

import android.content.Context;

public class SmsSystemView extends AbsSmsView {
    public SmsSystemView(Context context) {
        super(context);
    }
}
