// Stand-in for the conference SDK's PhonePBXVoiceMailListView (the list of the phone's voicemails,
// native-backed, not available here): the members the project calls. It shows the project's row
// adapter (selection and deletion in PhonePBXSelectableListView).
package com.zipow.videobox.view.sip;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;

import com.zipow.videobox.ptapp.PTUI;
import com.zipow.videobox.sip.server.ISIPCallRepositoryEventSinkListenerUI;
import com.zipow.videobox.sip.server.SIPCallEventListenerUI;

import app.core.client.call.pbx.VoiceMailEntry;
import app.sip.history.AccessibilityListener;
import app.sip.history.HistoryListHost;
import app.sip.history.VoiceMailFragment;
import app.sip.history.VoiceMailListAdapter;

public class PhonePBXVoiceMailListView extends PhonePBXSelectableListView<VoiceMailEntry, VoiceMailListAdapter> {
    /** The row menu while it is open. */
    public Dialog x;
    public AccessibilityListener y;
    /** The page hosting the list. */
    public HistoryListHost s;
    private VoiceMailFragment parentFragment;

    public final ISIPCallRepositoryEventSinkListenerUI.b z = new ISIPCallRepositoryEventSinkListenerUI.b();
    public final SIPCallEventListenerUI.b A = new SIPCallEventListenerUI.b();
    public PTUI.IPTUIListener B;

    public PhonePBXVoiceMailListView(Context context) {
        this(context, null);
    }

    public PhonePBXVoiceMailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        r = new VoiceMailListAdapter(context, this);
        setAdapter(r);
    }

    public void setParentFragment(VoiceMailFragment fragment) {
        parentFragment = fragment;
        s = fragment;
    }

    public VoiceMailFragment getParentFragment() {
        return parentFragment;
    }

    public void setAccessibilityListener(AccessibilityListener listener) {
        y = listener;
    }

    /** Closes the row menu. */
    public void i() {
        if (x != null && x.isShowing()) {
            x.dismiss();
        }
        x = null;
    }

    /** Calls the number back; there is no phone system to call with. */
    public void n(String number, String name) {
    }

    @Override
    protected String keyOf(VoiceMailEntry item) {
        return item.id;
    }
}
