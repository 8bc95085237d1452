/*
 * Click handler that takes the ContactsFragment from the adapter's list view and passes it, with
 * the value 100, to AddrBookSetNumberActivity.E. A null fragment throws a NullPointerException
 * instead of going on.
 */
package app.meeting.ui;

import android.view.View;

import com.zipow.videobox.AddrBookSetNumberActivity;

import app.chat.thread.ContactsFragment;

import java.util.Objects;

public class SetNumberClickListener implements View.OnClickListener {
    public final InviteContactsAdapter parent;

    public SetNumberClickListener(InviteContactsAdapter inviteContactsAdapter) {
        this.parent = inviteContactsAdapter;
    }

    @Override
    public void onClick(View view) {
        ContactsFragment contactView = this.parent.listView.fragment;
        Objects.requireNonNull(contactView);
        AddrBookSetNumberActivity.E(contactView, 100);
    }
}
