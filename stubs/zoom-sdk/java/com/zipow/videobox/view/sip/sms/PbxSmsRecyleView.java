// Stand-in for the conference SDK's PbxSmsRecyleView (the message list of an SMS conversation, not
// available here): a plain RecyclerView, and the listener type its rows report to.
package com.zipow.videobox.view.sip.sms;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.session.MessageAdapter;

public class PbxSmsRecyleView extends RecyclerView {
    /** What the rows report: taps and long presses on a message. */
    public interface c_2 {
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

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
