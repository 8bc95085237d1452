/*
 * Checks the long-press menu handler for a row in the chats list. It is given a list of four menu
 * entries and a row naming one session, and each onClick call with a list position is expected to
 * star, unstar, mark as unread or mark as read that session through the messenger on the PTApp
 * singleton. Results are read back from the messenger's starred set and from the session's unread
 * state.
 */
package com.teldenix.thinkspace.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.mm.MMChatsListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.chat.ui.ChatListItemClickListener;
import app.chat.ui.SessionListItem;
import app.util.widget.ActionItemList;

/** A chat's long-press menu in the chats list (the SDK's list view showing the menu). */
@RunWith(RobolectricTestRunner.class)
public class ChatListMenuTest {
    private ZoomMessenger messenger;
    private ZoomChatSession session;

    @Before
    public void signIn() {
        messenger = new ZoomMessenger();
        messenger.myself = new ZoomBuddy("ravi@school.example");
        session = new ZoomChatSession(messenger, "asha@school.example", false);
        messenger.sessions.put(session.getSessionId(), session);
        PTApp.getInstance().zoomMessenger = messenger;
    }

    @After
    public void signOut() {
        PTApp.getInstance().zoomMessenger = null;
    }

    @Test
    public void starringAndUnreadMarksFollowTheMenu() {
        // onClick is called with positions in this list, so positions 0 to 3 hold the four entries
        // in the order they are added here.
        ActionItemList<MMChatsListView.g_2> items = new ActionItemList<>(RuntimeEnvironment.getApplication(), false);
        items.setItems(Arrays.asList(new MMChatsListView.g_2("Star", 3), new MMChatsListView.g_2("Unstar", 4),
                new MMChatsListView.g_2("Mark as read", 5), new MMChatsListView.g_2("Mark as unread", 6)));
        SessionListItem chat = new SessionListItem();
        chat.sessionId = session.getSessionId();
        ChatListItemClickListener menu = new ChatListItemClickListener(
                new MMChatsListView(RuntimeEnvironment.getApplication()), items, chat);

        menu.onClick(null, 0);
        assertTrue(messenger.starredSessions.contains(chat.sessionId));
        menu.onClick(null, 1);
        assertFalse(messenger.starredSessions.contains(chat.sessionId));

        // sendTextMessage returns an id, used below to ask which message carries the unread mark.
        String first = session.sendTextMessage("Homework?");
        String last = session.sendTextMessage("Page 12");
        session.unreadMessageCount = 2;
        // With the unread count at 2, marking unread is expected to put the mark on the last
        // message sent and not on the earlier one.
        menu.onClick(null, 3);
        assertTrue(session.isMarkedUnread(last));
        assertFalse(session.isMarkedUnread(first));

        // Marking read undoes both changes: the mark is cleared and the count set to 2 above drops
        // to 0.
        menu.onClick(null, 2);
        assertFalse(session.isMarkedUnread(last));
        assertEquals(0, session.unreadMessageCount);
    }
}
