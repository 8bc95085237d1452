// Stand-in for the conference SDK's PhonePBXVoiceMailListView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view.sip;

public class PhonePBXVoiceMailListView extends android.widget.ListView {
    public app.sip.history.AccessibilityListener y;

    public PhonePBXVoiceMailListView(android.content.Context context) {
        super(context);
    }
}
