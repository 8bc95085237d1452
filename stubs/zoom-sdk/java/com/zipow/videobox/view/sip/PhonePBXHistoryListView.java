// Stand-in for the conference SDK's PhonePBXHistoryListView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view.sip;

public class PhonePBXHistoryListView extends android.widget.ListView {
    public PhonePBXHistoryListView(android.content.Context context) {
        super(context);
    }

    public app.sip.history.AccessibilityListener x;
}
