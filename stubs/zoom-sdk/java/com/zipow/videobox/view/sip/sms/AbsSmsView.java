// Stand-in for the conference SDK's AbsSmsView (a row of an SMS conversation, not available here):
// a plain row that shows the text it is given; the subclasses are the kinds of row.
package com.zipow.videobox.view.sip.sms;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.session.LastMessage;

public abstract class AbsSmsView extends LinearLayout {
    protected final TextView textView;
    protected LastMessage smsItem;
    protected PbxSmsRecyleView.c_2 listener;

    public AbsSmsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        addView(textView);
    }

    public void setSmsItem(LastMessage item) {
        smsItem = item;
        textView.setText(getText(item));
    }

    /** What the row shows for the message. */
    protected CharSequence getText(LastMessage item) {
        return item.body;
    }

    public LastMessage getSmsItem() {
        return smsItem;
    }

    /** A long press on the row asks the listener for the message's menu. */
    public void setOnShowContextMenuListener(PbxSmsRecyleView.c_2 listener) {
        this.listener = listener;
        setOnLongClickListener(listener == null ? null
                : v -> smsItem != null && listener.onShowContextMenu(v, smsItem));
    }

    public void setOnClickMessageListener(PbxSmsRecyleView.c_2 listener) {
        this.listener = listener;
    }

    public void setOnClickStatusImageListener(PbxSmsRecyleView.c_2 listener) {
        this.listener = listener;
    }

    public void setOnClickMeetingNOListener(PbxSmsRecyleView.c_2 listener) {
        this.listener = listener;
    }

    public void setOnClickLinkPreviewListener(PbxSmsRecyleView.c_2 listener) {
        this.listener = listener;
    }
}
