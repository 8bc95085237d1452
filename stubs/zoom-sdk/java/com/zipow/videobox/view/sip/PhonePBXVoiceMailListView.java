// Stand-in for the conference SDK's PhonePBXVoiceMailListView (the list of the phone's voicemails,
// native-backed, not available here): the members the project calls. It shows the project's row
// adapter; the rows are the voicemails a test hands in to that adapter, and selection and deletion
// work on them plainly.
package com.zipow.videobox.view.sip;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.zipow.videobox.ptapp.PTUI;
import com.zipow.videobox.sip.server.ISIPCallRepositoryEventSinkListenerUI;
import com.zipow.videobox.sip.server.SIPCallEventListenerUI;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.core.client.call.pbx.VoiceMailEntry;
import app.sip.history.AccessibilityListener;
import app.sip.history.HistoryListHost;
import app.sip.history.VoiceMailAdapter;
import app.sip.history.VoiceMailFragment;
import app.sip.history.VoiceMailListAdapter;

public class PhonePBXVoiceMailListView extends ListView implements VoiceMailAdapter.SelectionListener {
    /** The row adapter. */
    public VoiceMailListAdapter r;
    /** The ids of the selected voicemails. */
    public final Set<String> w = new HashSet<>();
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

    public VoiceMailAdapter getDataAdapter() {
        return r;
    }

    public int getDataCount() {
        return r.getCount();
    }

    public void setSelectMode(boolean selectMode) {
        r.selectionEnabled = selectMode;
        if (!selectMode) {
            w.clear();
            r.selectedKeys.clear();
        }
        r.notifyDataSetChanged();
    }

    /** Reloads the rows. */
    public void k() {
        r.notifyDataSetChanged();
    }

    /** Selects or unselects the voicemail with the id. */
    public void b(String id, boolean selected) {
        if (selected) {
            w.add(id);
            r.selectedKeys.add(id);
        } else {
            w.remove(id);
            r.selectedKeys.remove(id);
        }
    }

    /** Deletes the selected voicemails. */
    public void h() {
        for (Iterator<VoiceMailEntry> it = r.items.iterator(); it.hasNext(); ) {
            if (w.contains(it.next().id)) {
                it.remove();
            }
        }
        w.clear();
        r.selectedKeys.clear();
        r.notifyDataSetChanged();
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
    public boolean hasEmptyState() {
        return false;
    }

    @Override
    public void onItemChecked(String key, boolean checked) {
        if (checked) {
            w.add(key);
        } else {
            w.remove(key);
        }
    }
}
