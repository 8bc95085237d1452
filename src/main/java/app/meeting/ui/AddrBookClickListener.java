/*
 * Forwards a click to the GroupMembersFragment held in the address-book list view's s field, and
 * does nothing while that field is null.
 */
package app.meeting.ui;

import android.view.View;

import app.chat.thread.GroupMembersFragment;
import com.zipow.videobox.view.IMAddrBookListView;

public class AddrBookClickListener implements View.OnClickListener {
    public final IMAddrBookListView listView;
    public AddrBookClickListener(final IMAddrBookListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        GroupMembersFragment fragment = listView.s;
        if (fragment != null) {
            fragment.onAddrBookClick();
        }
    }
}
