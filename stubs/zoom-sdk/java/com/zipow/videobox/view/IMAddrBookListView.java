// Stand-in for the conference SDK's IMAddrBookListView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class IMAddrBookListView extends android.widget.LinearLayout {
    public IMAddrBookListView(android.content.Context context) {
        super(context);
    }

    /** The contacts tab that shows the list. */
    public app.chat.thread.GroupMembersFragment s;

    public String r_3;
}
