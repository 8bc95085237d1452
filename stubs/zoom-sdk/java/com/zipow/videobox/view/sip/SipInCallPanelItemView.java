// Stand-in for the conference SDK's SipInCallPanelItemView (a button of a phone call's panel, not
// available here): an icon over a label.
package com.zipow.videobox.view.sip;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class SipInCallPanelItemView extends FrameLayout {
    public ImageView b;
    public TextView g;

    public SipInCallPanelItemView(Context context) {
        super(context);
        SipInCallPanelView.addButton(this, b = new ImageView(context), g = new TextView(context));
    }
}
