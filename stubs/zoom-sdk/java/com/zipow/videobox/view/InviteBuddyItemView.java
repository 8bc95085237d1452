// Stand-in for the conference SDK's InviteBuddyItemView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class InviteBuddyItemView extends android.widget.LinearLayout {
    public InviteBuddyItemView(android.content.Context context) {
        super(context);
    }

    public void setBuddyItem(Object p0) {
    }

    public void c(Object p0) {
    }
}
