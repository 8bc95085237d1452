// Stand-in for the conference SDK's SipInCallPanelMuteView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view.sip;

public class SipInCallPanelMuteView extends android.widget.LinearLayout {
    public android.widget.ImageView b;

    public SipInCallPanelMuteView(android.content.Context context) {
        super(context);
    }
}
