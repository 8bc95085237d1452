/*
 * Opens ThreadChatFragment for session g1 holding one message and drives its message menu:
 * starring, forwarding, and the flow when the group is removed. signIn builds the messenger with
 * the user, a working connection and the session, and installs it on PTApp; signOut clears it.
 * openMenu clicks the row holding the message text and returns the decor view of the
 * ReactionContextMenuDialog, and entries are clicked through the parent of their label found with
 * text. Forwarding runs a second activity for the pick, whose result is handed back with
 * receiveResult.
 */
package com.teldenix.thinkspace.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomMessage;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import app.chat.thread.GroupRemovedAction;
import app.chat.thread.ThreadChatFragment;
import app.message.reaction.ReactionContextMenuDialog;
import app.util.widget.AlertDialog2;

/** A chat session's threads (the SDK's chat activity hosting the threads screen). */
@RunWith(RobolectricTestRunner.class)
public class ThreadsTest {
    /**
     * Kept to check stars and sessions after the screen acts.
     */
    private ZoomMessenger messenger;
    /**
     * The source session, checked to still hold its one message after forwarding.
     */
    private ZoomChatSession session;

    @Before
    public void signIn() {
        messenger = new ZoomMessenger();
        messenger.myself = new ZoomBuddy("me@school.example");
        messenger.connectionGood = true;
        session = new ZoomChatSession(messenger, "g1", true);
        // Message m1 from Asha at time 1000; the star check below looks the message up by session
        // id and that time.
        session.addMessage(new ZoomMessage("m1", "asha@school.example", "Lab report due Monday", 1, 1000L));
        messenger.sessions.put("g1", session);
        PTApp.getInstance().zoomMessenger = messenger;
    }

    @After
    public void signOut() {
        PTApp.getInstance().zoomMessenger = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SimpleActivity threads() {
        Bundle args = new Bundle();
        args.putString(ThreadChatFragment.ARG_SESSION_ID, "g1");
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), ThreadChatFragment.class.getName(), args)).setup().get();
        idle();
        return activity;
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; null when
     * absent, which the star test uses to show an entry is missing.
     */
    private static TextView text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the row that holds the message text; the menu appears after a looper drain as a child
     * fragment of the screen, found by its TAG, and its dialog's decor view holds the entries.
     */
    private static View openMenu(ThreadChatFragment threads) {
        ((View) text(threads.getView(), "Lab report due Monday").getParent()).performClick();
        idle();
        ReactionContextMenuDialog menu = (ReactionContextMenuDialog) threads.getChildFragmentManager()
                .findFragmentByTag(ReactionContextMenuDialog.TAG);
        return menu.getDialog().getWindow().getDecorView();
    }

    /**
     * The screen is found under its class name as tag.
     */
    private static ThreadChatFragment screen(SimpleActivity activity) {
        return (ThreadChatFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ThreadChatFragment.class.getName());
    }

    @Test
    public void starringAMessageTurnsItsMenuToUnstar() {
        ThreadChatFragment threads = screen(threads());

        ((View) text(openMenu(threads), "Star").getParent()).performClick();
        idle();
        // The star is recorded in the messenger under the session and the message's time.
        assertTrue(messenger.isStarMessage("g1", 1000L));

        // A reopened menu offers Unstar in place of Star.
        View menu = openMenu(threads);
        assertNull(text(menu, "Star"));
        assertNotNull(text(menu, "Unstar"));
    }

    @Test
    public void aForwardedMessageReachesThePickedSession() {
        // A second session for Asha is registered before the screen opens so the picker can list
        // it.
        ZoomChatSession asha = new ZoomChatSession(messenger, "asha@school.example", false);
        messenger.sessions.put("asha@school.example", asha);
        SimpleActivity activity = threads();

        ((View) text(openMenu(screen(activity)), "Forward").getParent()).performClick();
        idle();
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        // The picker is built from the very intent that was started for a result.
        SimpleActivity picking = Robolectric.buildActivity(SimpleActivity.class, picker).setup().get();
        // The first child of the picker's content view is the session list.
        ListView sessions = (ListView) ((ViewGroup) picking.findViewById(android.R.id.content)).getChildAt(0);
        // Position 1 is Asha's session.
        assertEquals("asha@school.example", sessions.getAdapter().getItem(1));
        sessions.performItemClick(sessions.getAdapter().getView(1, null, sessions), 1, 1);
        // Its result code and intent go back to the threads activity as if the picker had
        // returned.
        shadow.receiveResult(picker, shadowOf(picking).getResultCode(), shadowOf(picking).getResultIntent());
        idle();

        // Asha's session gains one message with the same body, sent as the user, while the source
        // session keeps its one message.
        assertEquals(1, asha.getMessageCount());
        assertEquals("Lab report due Monday", asha.getMessageAt(0).getBody().toString());
        assertEquals("me@school.example", asha.getMessageAt(0).getSenderID());
        assertEquals(1, session.getMessageCount());
    }

    @Test
    public void aGroupItsOwnerRemovedIsDeletedOnceAcknowledged() {
        SimpleActivity activity = threads();
        ThreadChatFragment threads = screen(activity);

        // Runs the removal action on the screen directly, as the messenger would.
        new GroupRemovedAction(threads, "GroupRemoved").run(threads);
        idle();
        AlertDialog2 dialog = (AlertDialog2) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Until the dialog is acknowledged the session remains.
        assertNotNull(messenger.getSessionById("g1"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Acknowledging deletes the session and removes the screen's fragment.
        assertNull(messenger.getSessionById("g1"));
        assertFalse(threads.isAdded());
    }
}
