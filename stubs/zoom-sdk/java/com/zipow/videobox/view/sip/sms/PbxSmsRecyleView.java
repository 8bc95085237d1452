// Stand-in for the conference SDK's PbxSmsRecyleView (the message list of an SMS conversation, not
// available here): a plain RecyclerView, and the listener type its rows report to.
package com.zipow.videobox.view.sip.sms;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.session.LastMessage;
import app.chat.session.MessageAdapter;

public class PbxSmsRecyleView extends RecyclerView {
    /** What the rows report: taps and long presses on a message. */
    public interface c_2 {
        /** A long press on a message's row: its menu is asked for. */
        boolean onShowContextMenu(android.view.View view, LastMessage message);
    }

    /** The list's message adapter, once one is set. */
    public MessageAdapter a_4;
    /** The number the listed conversation is with; null for none. */
    public String h;
    /** The session listed; null for none. */
    public String sessionId;

    public PbxSmsRecyleView(Context context) {
        this(context, null);
    }

    public PbxSmsRecyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        a_4 = adapter instanceof MessageAdapter ? (MessageAdapter) adapter : null;
    }

    /** A message is being sent again: its row shows it on its way (send status 0) once more. */
    public void c(String messageId) {
        if (a_4 == null) {
            return;
        }
        for (LastMessage message : a_4.items) {
            if (android.text.TextUtils.equals(message.messageId, messageId)) {
                message.sendStatus = 0;
            }
        }
        a_4.notifyDataSetChanged();
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
