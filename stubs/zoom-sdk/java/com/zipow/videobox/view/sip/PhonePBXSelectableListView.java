// Stand-in for what the conference SDK's two PBX list views (call history, voicemails; native-backed,
// not available here) share: the project's row adapter holding the rows a test hands in, and selection
// and deletion on them done plainly.
package com.zipow.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.sip.history.VoiceMailAdapter;

public abstract class PhonePBXSelectableListView<T, A extends VoiceMailAdapter<T>> extends ListView
        implements VoiceMailAdapter.SelectionListener {
    /** The row adapter. */
    public A r;
    /** The ids of the selected rows. */
    public final Set<String> w = new HashSet<>();

    public PhonePBXSelectableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The id a row is selected by. */
    protected abstract String keyOf(T item);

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

    /** Selects or unselects the row with the id. */
    public void b(String id, boolean selected) {
        if (selected) {
            w.add(id);
            r.selectedKeys.add(id);
        } else {
            w.remove(id);
            r.selectedKeys.remove(id);
        }
    }

    /** Deletes the selected rows. */
    public void h() {
        for (Iterator<T> it = r.items.iterator(); it.hasNext(); ) {
            if (w.contains(keyOf(it.next()))) {
                it.remove();
            }
        }
        w.clear();
        r.selectedKeys.clear();
        r.notifyDataSetChanged();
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
