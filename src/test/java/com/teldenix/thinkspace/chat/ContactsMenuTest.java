/*
 * Checks the contacts-list menu handler: given two menu entries and one contact entry, onClick
 * with position 0 stars the contact and position 1 unstars it, and the effect is read from the
 * starred set of the messenger on the PTApp singleton.
 */
package com.teldenix.thinkspace.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.mm.MMContactsRoomsListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import app.chat.ui.ContactsMenuClickListener;
import app.util.widget.ActionItemList;

/** A contact's menu in the contacts list (the SDK's list view showing the menu). */
@RunWith(RobolectricTestRunner.class)
public class ContactsMenuTest {
    private ZoomMessenger messenger;

    @Before
    public void signIn() {
        messenger = new ZoomMessenger();
        // Only an empty messenger is installed, with no user or sessions; starring is read back
        // from its starredSessions set.
        PTApp.getInstance().zoomMessenger = messenger;
    }

    @After
    public void signOut() {
        PTApp.getInstance().zoomMessenger = null;
    }

    @Test
    public void starringAndUnstarringDropTheEntrysSuffixFromTheId() {
        ActionItemList<MMContactsRoomsListView.b> items = new ActionItemList<>(RuntimeEnvironment.getApplication(), false);
        items.setItems(Arrays.asList(new MMContactsRoomsListView.b("Star", 3), new MMContactsRoomsListView.b("Unstar", 4)));
        IMAddrBookItem contact = new IMAddrBookItem();
        // The second field holds the tail of the first; the id expected in the starred set is the
        // first value with that "!phone" tail removed.
        contact.k = "asha@school.example!phone";
        contact.b = "!phone";
        ContactsMenuClickListener menu = new ContactsMenuClickListener(
                new MMContactsRoomsListView(RuntimeEnvironment.getApplication()), items, contact);

        // Starring and unstarring both take the id without the suffix.
        menu.onClick(null, 0);
        assertEquals(Collections.singleton("asha@school.example"), messenger.starredSessions);
        // Unstarring removes that same trimmed id, which leaves the set empty.
        menu.onClick(null, 1);
        assertTrue(messenger.starredSessions.isEmpty());
    }
}
