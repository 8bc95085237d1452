// Stand-in for the conference SDK's SipInCallPanelView (the button panel of a phone call, not
// available here): only the panel's item type, and the layout its buttons share.
package com.zipow.videobox.view.sip;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.widget.ListItem;

public class SipInCallPanelView {
    /** One button of the panel: its action, label, icon and state. */
    public static class c_2 extends ListItem {
        /** Stays tappable while disabled, to explain why. */
        public boolean a;

        public c_2(int action, String label) {
            super(action, label);
        }
    }

    /** Puts the icon over the label in the button. */
    static void addButton(FrameLayout button, ImageView icon, TextView label) {
        LinearLayout column = new LinearLayout(button.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(icon);
        column.addView(label);
        button.addView(column);
    }
}
