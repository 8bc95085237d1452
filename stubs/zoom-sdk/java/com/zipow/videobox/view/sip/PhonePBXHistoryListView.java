// Stand-in for the conference SDK's PhonePBXHistoryListView (the list of the phone's call history,
// native-backed, not available here): the members the project calls. It shows the project's row
// adapter (selection and deletion in PhonePBXSelectableListView).
package com.zipow.videobox.view.sip;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;

import com.zipow.videobox.ptapp.ABContactsCache;
import com.zipow.videobox.ptapp.PTUI;
import com.zipow.videobox.sip.server.ISIPCallRepositoryEventSinkListenerUI;
import com.zipow.videobox.sip.server.SIPCallEventListenerUI;

import app.phone.sip.call.model.CallRecord;
import app.sip.history.AccessibilityListener;
import app.sip.history.CallHistoryAdapter2;
import app.sip.history.CallHistoryFragment2;
import app.sip.history.HistoryListHost;

public class PhonePBXHistoryListView extends PhonePBXSelectableListView<CallRecord, CallHistoryAdapter2> {
    public AccessibilityListener x;
    /** The row menu while it is open. */
    public Dialog y;
    /** The page hosting the list. */
    public HistoryListHost s;
    private CallHistoryFragment2 parentFragment;

    public final ISIPCallRepositoryEventSinkListenerUI.b z = new ISIPCallRepositoryEventSinkListenerUI.b();
    public PTUI.IPTUIListener A;
    public final SIPCallEventListenerUI.b B = new SIPCallEventListenerUI.b();
    public ABContactsCache.IABContactsCacheListener C;

    public PhonePBXHistoryListView(Context context) {
        this(context, null);
    }

    public PhonePBXHistoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        r = new CallHistoryAdapter2(context, this);
        setAdapter(r);
    }

    public void setParentFragment(CallHistoryFragment2 fragment) {
        parentFragment = fragment;
        s = fragment;
    }

    public CallHistoryFragment2 getParentFragment() {
        return parentFragment;
    }

    public void setOnAccessibilityListener(AccessibilityListener listener) {
        x = listener;
    }

    /** Closes the row menu. */
    public void i() {
        if (y != null && y.isShowing()) {
            y.dismiss();
        }
        y = null;
    }

    /** Calls the number of the row at the list position; there is no phone system to call with. */
    public void m(int position) {
    }

    @Override
    protected String keyOf(CallRecord item) {
        return item.recordId;
    }
}
