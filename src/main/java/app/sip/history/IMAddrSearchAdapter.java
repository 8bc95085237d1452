/*
 * Backs a quick-search list of address book entries. updateItems replaces the adapter's own list
 * and query text and then triggers a refresh. getCount and getItem read that list, and getView
 * binds each entry, with the stored query and display flags, into an IMAddrPbxSearchItemView,
 * reusing a recycled one when it can.
 */
package app.sip.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.sip.IMAddrPbxSearchItemView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.widget.QuickSearchListView;

public class IMAddrSearchAdapter extends QuickSearchListView.e_2 {

    @NonNull
    public List<IMAddrBookItem> items = new ArrayList<>();

    public Context context;
    public boolean selectable;
    public String queryText;
    public int displayFlags;

    @Override
    @Nullable
    public String b(Object obj) {
        if (obj instanceof IMAddrBookItem) {
            return ((IMAddrBookItem) obj).b;
        }
        return null;
    }

    @Nullable
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // getItem returns null for an out-of-range position, and in that case an empty placeholder
        // View is returned instead of a bound row.
        IMAddrBookItem item = getItem(i);
        if (item == null) {
            return new View(context);
        }
        IMAddrPbxSearchItemView iMAddrViewSearchItemView;

        Context context2 = context;
        String query = queryText;
        int flags = displayFlags;
        // Only a recycled view of the matching row class is reused; null or any other view type
        // leads to a new row view.
        if (view instanceof IMAddrPbxSearchItemView) {
            iMAddrViewSearchItemView = (IMAddrPbxSearchItemView) view;
        } else {
            iMAddrViewSearchItemView = new IMAddrPbxSearchItemView(context2);
        }

        iMAddrViewSearchItemView.e(item, query, item.j, false, true, flags);

        return iMAddrViewSearchItemView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    @Nullable
    public IMAddrBookItem getItem(int i) {
        // Positions below zero, or at or past the size, give null instead of throwing; with 3
        // items, position 3 returns null.
        if (i >= 0 && i < items.size()) {
            return items.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public IMAddrSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list empties the adapter. Otherwise the entries are copied into the adapter's own
     * list, so later changes to the caller's list are not seen until the next call. The query is
     * stored before notifyDataSetChanged, so rebound rows use the new text.
     */
    public void updateItems(@Nullable List<IMAddrBookItem> list, String str) {
        if (list == null) {
            items.clear();
        } else {
            items.clear();
            items.addAll(list);
        }
        this.queryText = str;
        notifyDataSetChanged();
    }
}
