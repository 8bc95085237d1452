/*
 * Backs a quick-search address book list whose rows are an optional "other contacts" header at
 * position 0 followed by the items list. Because of that header, getCount, getItem and
 * getItemViewType all shift by one when otherContactsItem is set. The constructor decides once,
 * from the login type and the enabled IM flags, whether the header exists and which type it has.
 * getView picks a layout from the row object's class: an IMAddrBookItem builds its own view, the
 * header inflates a tagged layout, and the searchModeItem marker gets a search-more button.
 * Several read paths also call prefetchCoWorkers.
 */
package app.meeting.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.IMAddrBookListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.helpers.AppHelpers;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.widget.QuickSearchListView;

public class AddrBookAdapter extends QuickSearchListView.e_2 {
    public static final String TAG = AddrBookAdapter.class.getSimpleName();
    @Nullable
    public Context context;
    public IMAddrBookListView listView;
    @NonNull
    public List<IMAddrBookItem> items = new ArrayList<>();
    @NonNull
    public HashMap<String, IMAddrBookItem> itemMap = new HashMap<>();
    @NonNull
    public List<String> displayedKeys = new ArrayList<>();
    @Nullable
    public OtherContactsItem otherContactsItem = null;
    @NonNull
    public String searchModeItem = "searchMode";

    @Override
    public String b(Object o) {
        if (o instanceof IMAddrBookItem) {
            String str = ((IMAddrBookItem) o).b;
            return str == null ? "" : str;
        }
        if (this.searchModeItem.equals(o)) {
            return String.valueOf('\u7fff');
        }
        return "*";
    }

    @Nullable
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Out-of-range positions give an empty placeholder View instead of throwing, e.g. position
        // 6 when getCount is 6.
        if (position < 0 || position >= getCount()) {
            return new View(this.context);
        }
        Object item = getItem(position);
        if (item instanceof IMAddrBookItem) {
            IMAddrBookItem addrBookItem = (IMAddrBookItem) item;
            // The key is appended on every render, recycled rows included, before the item builds
            // its own view.
            this.displayedKeys.add(addrBookItem.k);
            View itemView = addrBookItem.r(this.context, convertView, false, false);
            return itemView;
        }
        if (item instanceof OtherContactsItem) {
            Context context = this.context;
            OtherContactsItem otherContactsItem = (OtherContactsItem) item;
            // A recycled view is reused only when it carries the ItemOtherContacts tag; otherwise
            // a new one is inflated, which needs a context, so a null context makes this row
            // return null.
            if (convertView == null || !"ItemOtherContacts".equals(convertView.getTag())) {
                if (context == null) {
                    return null;
                }
                convertView = AppHelpers.inflateWithTag(context, R.layout.zm_addrbook_item_other_contacts, parent, false, "ItemOtherContacts");
            }
            TextView titleTextView = (TextView) convertView.findViewById(R.id.txtTitle);
            ImageView iconImageView = (ImageView) convertView.findViewById(com.razorpay.R.id.icon);
            int iconRes;
            int titleRes;
            int type = otherContactsItem.type;
            // Type 0 uses the zm_lbl_zoom_contacts title and icon, 1 the Google pair and 2 the
            // Facebook pair; any other type returns the view without setting text or icon.
            if (type != 0) {
                if (type == 1) {
                    titleRes = R.string.zm_lbl_google_contacts;
                    iconRes = R.drawable.zm_ic_other_contacts_google;
                } else if (type != 2) {
                    return convertView;
                } else {
                    titleRes = R.string.zm_lbl_facebook_contacts;
                    iconRes = R.drawable.zm_ic_other_contacts_fb;
                }
            } else {
                titleRes = R.string.zm_lbl_zoom_contacts;
                iconRes = R.drawable.zm_ic_other_contacts_fav;
            }
            titleTextView.setText(titleRes);
            iconImageView.setImageResource(iconRes);
            return convertView;
        } else if (this.searchModeItem.equals(item)) {
            Context searchContext = this.context;
            // Reuse needs the view's tag to equal the marker; a fresh view is tagged with it so
            // later recycling matches.
            if (convertView == null || !this.searchModeItem.equals(convertView.getTag())) {
                convertView = LayoutInflater.from(searchContext).inflate(R.layout.zm_addrbook_item_search_more, parent, false);
                convertView.setTag(this.searchModeItem);
            }
            // A new listener holding this adapter is attached on every bind, replacing the one
            // left from the view's earlier use.
            convertView.findViewById(R.id.btnSearchMore).setOnClickListener(new AddrBookWaitClickListener(this));
            return convertView;
        } else {
            return new View(this.context);
        }
    }

    /**
     * Both paths return false and no caller here uses the result; the only effect is the
     * getCoWorkersCount call when a messenger exists.
     */
    public final boolean prefetchCoWorkers() {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return false;
        }
        zoomMessenger.getCoWorkersCount();
        return false;
    }

    /**
     * Header row object; getView maps type 0, 1 or 2 to a title and icon.
     */
    public static class OtherContactsItem {
        public int type = 0;

        public OtherContactsItem(int type) {
            this.type = type;
        }
    }

    @Override
    public int getCount() {
        // One row per item plus one for the header when present, e.g. five items with a header
        // gives 6.
        int size = this.items.size() + 0;
        int count = this.otherContactsItem == null ? size : size + 1;
        prefetchCoWorkers();
        return count;
    }

    @Override
    @Nullable
    public Object getItem(int i) {
        if (i >= 0 && i < getCount()) {
            OtherContactsItem otherContactsItem = this.otherContactsItem;
            // With a header, position 0 is the header and position 3 maps to items.get(2); without
            // one, positions map straight onto items.
            if (otherContactsItem != null && i == 0) {
                return otherContactsItem;
            }
            prefetchCoWorkers();
            // The "other contacts" row takes position 0 when present
            return this.items.get(otherContactsItem != null ? i - 1 : i);
        }
        // Negative or past-the-end positions are logged and return null.
        ZMLog.i(TAG, "getItem return null 2");
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // The header at position 0 is view type 1 and every other row is type 0; both stay below
        // the 4 from getViewTypeCount, as Android requires of view types.
        if (this.otherContactsItem != null && i == 0) {
            return 1;
        }
        prefetchCoWorkers();
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public void notifyDataSetChanged() {
        String str = TAG;
        // Logs the row count before delegating and an end marker after, bracketing the notify
        // call.
        ZMLog.g(str, "notifyDataSetChanged start %d", Integer.valueOf(getCount()));
        super.notifyDataSetChanged();
        ZMLog.g(str, "notifyDataSetChanged end");
    }

    public AddrBookAdapter(@Nullable Context context, IMAddrBookListView iMAddrBookListView) {
        this.context = context;
        this.listView = iMAddrBookListView;
        // Login type 0 adds a type 2 header if Facebook IM is enabled, login type 2 adds a type 1
        // header if Google IM is enabled, and every other case leaves otherContactsItem null.
        int loginType = PTApp.getInstance().getPTLoginType();
        if (loginType != 0) {
            if (loginType == 2 && PTApp.getInstance().isGoogleImEnabled()) {
                this.otherContactsItem = new OtherContactsItem(1);
                return;
            }
            return;
        }
        if (PTApp.getInstance().isFacebookImEnabled()) {
            this.otherContactsItem = new OtherContactsItem(2);
        }
    }
}
