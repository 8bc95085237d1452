// Stand-in for the conference SDK's PhoneCallsListview (the list of recent meeting calls, not
// available here): only the members the project calls.
package com.zipow.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import app.sip.history.CallHistoryAdapter;

public class PhoneCallsListview extends ListView {
    /** The row adapter. */
    public CallHistoryAdapter a;
    /** The list's own listener; none here. */
    public Object b;

    public PhoneCallsListview(Context context) {
        this(context, null);
    }

    public PhoneCallsListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new CallHistoryAdapter(context, this);
        setAdapter(a);
    }
}
