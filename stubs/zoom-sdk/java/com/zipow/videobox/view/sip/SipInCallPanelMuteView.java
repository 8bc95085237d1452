// Stand-in for the conference SDK's SipInCallPanelMuteView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view.sip;

public class SipInCallPanelMuteView extends android.widget.FrameLayout {
    public android.widget.ImageView b;
    public android.widget.TextView g;

    public SipInCallPanelMuteView(android.content.Context context) {
        super(context);
        SipInCallPanelView.addButton(this, b = new android.widget.ImageView(context), g = new android.widget.TextView(context));
    }
}
