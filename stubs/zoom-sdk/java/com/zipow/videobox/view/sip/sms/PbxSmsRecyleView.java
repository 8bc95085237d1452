// Stand-in for the conference SDK's PbxSmsRecyleView (the message list of an SMS conversation, not
// available here): a plain RecyclerView, and the listener type its rows report to.
package com.zipow.videobox.view.sip.sms;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PbxSmsRecyleView extends RecyclerView {
    /** What the rows report: taps and long presses on a message. */
    public interface c_2 {
    }

    public PbxSmsRecyleView(Context context) {
        this(context, null);
    }

    public PbxSmsRecyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
