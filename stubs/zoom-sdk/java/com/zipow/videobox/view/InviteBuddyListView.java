// Stand-in for the conference SDK's InviteBuddyListView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class InviteBuddyListView extends android.widget.LinearLayout {
    public InviteBuddyListView(android.content.Context context) {
        super(context);
    }

    public Object r;
}
