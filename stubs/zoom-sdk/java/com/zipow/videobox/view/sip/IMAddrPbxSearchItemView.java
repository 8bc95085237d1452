// Stand-in for the conference SDK's IMAddrPbxSearchItemView (a contact row of the phone's search
// results, not available here): a plain row showing the contact's name.
package com.zipow.videobox.view.sip;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zipow.videobox.view.IMAddrBookItem;

public class IMAddrPbxSearchItemView extends LinearLayout {
    private final TextView nameView;

    public IMAddrPbxSearchItemView(Context context) {
        super(context);
        nameView = new TextView(context);
        addView(nameView);
    }

    /** Shows the contact found for the query. */
    public void e(IMAddrBookItem item, String query, boolean selected, boolean showPresence, boolean showNumber, int flags) {
        nameView.setText(item.screenName == null ? "" : String.valueOf(item.screenName));
    }
}
