// Stand-in for the conference SDK's IMAddrPbxSearchItemView (a contact row of the phone's search
// results, not available here): a plain row showing the contact's name, and a phone contact's number.
package com.zipow.videobox.view.sip;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zipow.videobox.view.IMAddrBookItem;

public class IMAddrPbxSearchItemView extends LinearLayout {
    private final TextView nameView;
    private final TextView numberView;

    public IMAddrPbxSearchItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        nameView = new TextView(context);
        numberView = new TextView(context);
        addView(nameView);
        addView(numberView);
    }

    /** Shows the contact found for the query. */
    public void e(IMAddrBookItem item, String query, boolean selected, boolean showPresence, boolean showNumber, int flags) {
        nameView.setText(item.screenName == null ? "" : String.valueOf(item.screenName));
        String number = showNumber && item.S != null ? item.S.number : null;
        numberView.setText(number);
        numberView.setVisibility(number == null ? GONE : VISIBLE);
    }
}
