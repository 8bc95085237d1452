/*
 * Turns a chosen context-menu entry for one chat session into an action on the messenger or the
 * list view. The entry's action code picks the branch, and every branch works on the session id
 * from the row's SessionListItem. Branches that need the messenger return without doing anything
 * when it is not available, and the list view is then left as it was.
 */
package app.chat.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import app.chat.thread.ChatShareHelper;
import app.util.widget.ActionItemList;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomMessage;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.util.AlertWhenAvailableHelper;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.mm.MMChatsListView;

import us.zoom.androidlib.app.ZMActivity;

/**
 * Handles a pick from the chat-list context menu. `which` indexes `items.items`, so the dialog
 * entries must be in the same order as that list.
 */
public class ChatListItemClickListener implements DialogInterface.OnClickListener {
    public final MMChatsListView listView;
    public final ActionItemList items;
    public final SessionListItem contact;

    public ChatListItemClickListener(
        MMChatsListView view, ActionItemList items, SessionListItem contact
    ) {
        this.listView = view;
        this.items = items;
        this.contact = contact;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast assumes every entry in the list has the list view's action-item type, and which
        // must index inside items.items.
        MMChatsListView.g_2 item = (MMChatsListView.g_2) items.items.get(which);
        MMChatsListView listView = this.listView;
        SessionListItem contact = this.contact;

        if (item.getAction() == 0) {
            listView.e(contact.sessionId);
        } else if (item.getAction() == 1) { // copy contact
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger == null)
                return;

            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(contact.sessionId);
            Bundle args = new Bundle();
            args.putSerializable(
                "EXTRA_BUDDY_IN_CUSTOM_GROUP",
                IMAddrBookItem.h(buddy)
            );

            String title = listView.getContext().getString(R.string.zm_msg_copy_contact_68451);
            // The share helper gets the copy-contact title, the buddy arguments, request code 101
            // and the session id, and it is shown from listView.g.
            ChatShareHelper.show(
                listView.g, title, args,101, contact.sessionId);
        } else if (item.getAction() == 2) { // add to the alert-when-available queue
            AlertWhenAvailableHelper.getInstance().checkAndAddToAlertQueen(
                (ZMActivity) listView.g.getActivity(), contact
            );
            listView.l(false);
        } else if (item.getAction() == 3) {
            ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
            if (messenger == null)
                return;

            // Action 3 sets the star flag to true for an ordinary session and to false for a
            // contact-request session. Action 4 below is the exact mirror, so swapping the two
            // codes swaps their outcomes.
            if (messenger.isContactRequestsSession(contact.sessionId)) {
                messenger.starSessionSetStar(contact.sessionId, false);
            } else {
                messenger.starSessionSetStar(contact.sessionId, true);
            }
            listView.l(false);
        } else if (item.getAction() == 4 ) {
            ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
            if (messenger == null)
                return;

            // This is the mirror of action 3: false for an ordinary session, true for a
            // contact-request session.
            if (messenger.isContactRequestsSession(contact.sessionId)) {
                messenger.starSessionSetStar(contact.sessionId, true);
            } else {
                messenger.starSessionSetStar(contact.sessionId, false);
            }
            listView.l(false);
        } else if (item.getAction() == 5) {
            ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
            if (messenger == null)
                return;

            ZoomChatSession session = messenger.getSessionById(contact.sessionId);
            if (session == null)
                return;

            // Both calls run together: one clears the messages marked unread by hand and the other
            // clears the unread counter, and clearing only one would leave the other state behind.
            session.clearAllMarkedUnreadMessage();
            session.cleanUnreadMessageCount();
            listView.q();
        } else if (item.getAction() == 6) {
            ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
            if (messenger == null)
                return;

            ZoomChatSession session = messenger.getSessionById(contact.sessionId);
            if (session == null)
                return;

            // Only the last text message is marked unread, found by its XMPP guid. A session with
            // no text message returns without a change or a q() call.
            ZoomMessage message = session.getLastTextMessage();
            if (message == null)
                return;

            session.markMessageAsUnread(message.getMessageXMPPGuid());
            listView.q();
        }
    }
}
