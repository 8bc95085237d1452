// Stand-in for the conference SDK's SmsTimeView (the time header of an SMS conversation, not
// available here): shows the date and time of the message that opens the group.
package com.zipow.videobox.view.sip.sms;

import android.content.Context;

import com.zipow.videobox.util.TimeFormatUtil;

import app.chat.session.LastMessage;

public class SmsTimeView extends AbsSmsView {
    public SmsTimeView(Context context) {
        super(context);
    }

    @Override
    protected CharSequence getText(LastMessage item) {
        return TimeFormatUtil.getDate(getContext(), item.time) + " " + TimeFormatUtil.getTime(getContext(), item.time);
    }
}
