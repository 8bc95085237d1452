// Stand-in for the conference SDK's PhonePBXHistoryListView (the list of the phone's call history,
// native-backed, not available here): the members the project calls. It shows the project's row
// adapter; the rows are the calls a test hands in to that adapter, and selection and deletion work on
// them plainly.
package com.zipow.videobox.view.sip;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.zipow.videobox.ptapp.ABContactsCache;
import com.zipow.videobox.ptapp.PTUI;
import com.zipow.videobox.sip.server.ISIPCallRepositoryEventSinkListenerUI;
import com.zipow.videobox.sip.server.SIPCallEventListenerUI;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.phone.sip.call.model.CallRecord;
import app.sip.history.AccessibilityListener;
import app.sip.history.CallHistoryAdapter2;
import app.sip.history.CallHistoryFragment2;
import app.sip.history.HistoryListHost;
import app.sip.history.VoiceMailAdapter;

public class PhonePBXHistoryListView extends ListView implements VoiceMailAdapter.SelectionListener {
    /** The row adapter. */
    public CallHistoryAdapter2 r;
    /** The ids of the selected calls. */
    public final Set<String> w = new HashSet<>();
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

    /** Selects or unselects the call with the id. */
    public void b(String id, boolean selected) {
        if (selected) {
            w.add(id);
            r.selectedKeys.add(id);
        } else {
            w.remove(id);
            r.selectedKeys.remove(id);
        }
    }

    /** Deletes the selected calls. */
    public void h() {
        for (Iterator<CallRecord> it = r.items.iterator(); it.hasNext(); ) {
            if (w.contains(it.next().recordId)) {
                it.remove();
            }
        }
        w.clear();
        r.selectedKeys.clear();
        r.notifyDataSetChanged();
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
