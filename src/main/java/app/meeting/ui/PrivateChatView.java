/*
 * RoundedTagSpan subclass that stores the ContactListItem given at construction in the public
 * listener field.
 */
package app.meeting.ui;

import android.content.Context;

import app.chat.ui.ContactListItem;

public class PrivateChatView extends RoundedTagSpan {
    public ContactListItem listener;

    public PrivateChatView(Context context, ContactListItem listener) {
        super(context);
        this.listener = listener;
    }
}
