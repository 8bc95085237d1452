// Stand-in for the conference SDK's InviteLocalContactsListView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class InviteLocalContactsListView extends android.widget.LinearLayout {
    public InviteLocalContactsListView(android.content.Context context) {
        super(context);
    }

    public app.chat.thread.ContactsFragment fragment;
}
