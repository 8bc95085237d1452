// Stand-in for the conference SDK's MMSelectSessionAndBuddyListView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view.mm;

public class MMSelectSessionAndBuddyListView extends android.widget.ListView {
    public androidx.fragment.app.Fragment b_3;
    public android.widget.BaseAdapter a_4;

    public MMSelectSessionAndBuddyListView(android.content.Context context) {
        super(context);
    }

    public void f() {
    }
}
