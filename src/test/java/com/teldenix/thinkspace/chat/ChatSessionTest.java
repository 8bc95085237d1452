/*
 * Opens a chat screen on one session and exercises it the way a user would: typing and sending,
 * tapping a message row to open its context menu, and picking a reaction, Copy, Delete or Edit
 * there. Each test seeds the session before the activity is built, so the screen shows those
 * messages on first load; views are then found by their visible text, and results are checked in
 * the session the messenger holds. The main looper is idled after each tap so posted work, such as
 * showing the menu dialog, has run before anything is asserted.
 */
package com.teldenix.thinkspace.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.teldenix.thinkspace.R;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.chat.ui.ChatFragment;
import app.chat.ui.DndSettingsFragment;
import app.message.reaction.ReactionContextMenuDialog;

/** A chat session (the SDK's chat activity hosting the chat screen) and its messages' menus. */
@RunWith(RobolectricTestRunner.class)
public class ChatSessionTest {
    private static final String ME = "me@school.example";
    private static final String ASHA = "asha@school.example";
    /**
     * Used both as a reaction key in the session and as the exact text of the menu's reaction
     * button.
     */
    private static final String THUMBS_UP = "\uD83D\uDC4D";

    private ZoomMessenger messenger;
    private ZoomChatSession session;

    @Before
    public void signIn() {
        messenger = new ZoomMessenger();
        messenger.myself = new ZoomBuddy(ME);
        // Both flags are on by default so reactions and deletes are offered; the offline test
        // turns connectionGood off after the screen is open.
        messenger.connectionGood = true;
        messenger.reactionEnabled = true;
        session = new ZoomChatSession(messenger, ASHA, false);
        messenger.sessions.put(ASHA, session);
        PTApp.getInstance().zoomMessenger = messenger;
    }

    @After
    public void signOut() {
        PTApp.getInstance().zoomMessenger = null;
    }

    /**
     * Builds the host activity from an intent naming the chat fragment and carrying the session id
     * as arguments, then idles so the fragment's first posted work has run.
     */
    private SimpleActivity chat() {
        Bundle args = new Bundle();
        args.putString(ChatFragment.ARG_SESSION_ID, ASHA);
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), ChatFragment.class.getName(), args)).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ChatFragment screen(SimpleActivity activity) {
        // Relies on the host activity adding the fragment with its class name as tag; any other
        // tag makes this return null.
        return (ChatFragment) activity.getSupportFragmentManager().findFragmentByTag(ChatFragment.class.getName());
    }

    private static void findTexts(View view, String text, List<TextView> found) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too,
        // but only a whole-text match counts, never a substring.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findTexts(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    private static TextView text(View root, String text) {
        List<TextView> found = new ArrayList<>();
        findTexts(root, text, found);
        // Matches are collected depth-first, so this is the first in layout order, or null when
        // none; tests use null to assert that a label is absent.
        return found.isEmpty() ? null : found.get(0);
    }

    /** Taps a message's row: its menu opens. */
    private static ReactionContextMenuDialog openMenu(SimpleActivity activity, String messageText) {
        // The click goes to the matching TextView's parent, the message row; if no view shows that
        // text, the lookup returns null and the call fails with a NullPointerException.
        ChatFragment chat = screen(activity);
        ((View) text(chat.getView(), messageText).getParent()).performClick();
        idle();
        // The menu is added to the chat fragment's child fragment manager under TAG; null if it
        // was not shown.
        return (ReactionContextMenuDialog) chat.getChildFragmentManager().findFragmentByTag(ReactionContextMenuDialog.TAG);
    }

    private static View menuView(DialogFragment menu) {
        // A dialog's content sits in its own window, not in the activity's view tree, so menu
        // labels must be searched from this decor view.
        return menu.getDialog().getWindow().getDecorView();
    }

    @Test
    public void sendAMessageThenReactToTheOtherOne() {
        session.addMessage(new ZoomMessage("m1", ASHA, "Is the quiz on Friday?", 1, 1000L));
        SimpleActivity activity = chat();
        ChatFragment chat = screen(activity);

        chat.commentInput.setText("Yes, at ten");
        activity.findViewById(R.id.btnSend).performClick();
        idle();
        // The seeded message stays at index 0 and the sent one is appended at 1, from the
        // signed-in user, with the input then cleared.
        assertEquals(2, session.getMessageCount());
        assertEquals("Yes, at ten", session.getMessageAt(1).getBody().toString());
        assertEquals(ME, session.getMessageAt(1).getSenderID());
        assertEquals("", chat.commentInput.getText().toString());
        assertNotNull(text(chat.getView(), "Yes, at ten"));

        ReactionContextMenuDialog menu = openMenu(activity, "Is the quiz on Friday?");
        // One tap on the emoji button should give a count of 1 and a chat label of the emoji, a
        // space and 1.
        text(menuView(menu), THUMBS_UP).performClick();
        idle();
        assertEquals(Long.valueOf(1), session.getMessageById("m1").getReactions().get(THUMBS_UP));
        assertNotNull(text(chat.getView(), THUMBS_UP + " 1"));
    }

    @Test
    public void copyPutsTheMessageOnTheClipboard() {
        session.addMessage(new ZoomMessage("m1", ASHA, "Room 12B", 1, 1000L));
        SimpleActivity activity = chat();

        ReactionContextMenuDialog menu = openMenu(activity, "Room 12B");
        // Someone else's message can be copied but not deleted.
        assertNull(text(menuView(menu), "Delete"));
        ((View) text(menuView(menu), "Copy").getParent()).performClick();
        idle();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Room 12B", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(screen(activity).getChildFragmentManager().findFragmentByTag(ReactionContextMenuDialog.TAG));
    }

    @Test
    public void deleteRemovesOnesOwnMessage() {
        session.addMessage(new ZoomMessage("m1", ASHA, "Hi", 1, 1000L));
        // Only m2 is from the signed-in user; Delete is tapped on that one and m1 must survive.
        session.addMessage(new ZoomMessage("m2", ME, "Wrong chat, sorry", 1, 2000L));
        SimpleActivity activity = chat();

        ReactionContextMenuDialog menu = openMenu(activity, "Wrong chat, sorry");
        ((View) text(menuView(menu), "Delete").getParent()).performClick();
        idle();

        assertEquals(1, session.getMessageCount());
        assertNull(session.getMessageById("m2"));
    }

    @Test
    public void editSavesTheNewText() {
        session.addMessage(new ZoomMessage("m2", ME, "Quiz at nine", 1, 2000L));
        SimpleActivity activity = chat();

        ((View) text(menuView(openMenu(activity, "Quiz at nine")), "Edit").getParent()).performClick();
        idle();
        ShadowActivity shadow = shadowOf(activity);
        // The editor is recorded rather than started, so the test builds it from the same intent,
        // edits the field and saves.
        Intent editor = shadow.getNextStartedActivityForResult().intent;
        SimpleActivity editing = Robolectric.buildActivity(SimpleActivity.class, editor).setup().get();
        EditText input = editing.findViewById(R.id.edtMessage);
        assertEquals("Quiz at nine", input.getText().toString());
        input.setText("Quiz at ten");
        editing.findViewById(R.id.btnSave).performClick();
        assertTrue(editing.isFinishing());
        // Hands the editor's result code and intent back to the chat activity as if the editor had
        // returned; this is what makes the chat apply the new text.
        shadow.receiveResult(editor, shadowOf(editing).getResultCode(), shadowOf(editing).getResultIntent());
        idle();

        assertEquals("Quiz at ten", session.getMessageById("m2").getBody().toString());
        assertNotNull(text(screen(activity).getView(), "Quiz at ten"));
    }

    @Test
    public void deleteWhileOfflineKeepsTheMessageAndSaysSo() {
        session.addMessage(new ZoomMessage("m2", ME, "Wrong chat, sorry", 1, 2000L));
        SimpleActivity activity = chat();
        // Going offline only after the screen is open leaves Delete in the menu, so the connection
        // is checked when Delete is tapped.
        messenger.connectionGood = false;

        ReactionContextMenuDialog menu = openMenu(activity, "Wrong chat, sorry");
        ((View) text(menuView(menu), "Delete").getParent()).performClick();
        idle();

        assertNotNull(session.getMessageById("m2"));
        assertEquals(activity.getString(R.string.zm_mm_msg_network_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMessageNotYetOnTheServerOffersNoReactions() {
        // Built with 0L as its last argument, where the other tests pass a positive value; its
        // menu must show no reaction button but still offer Copy.
        session.addMessage(new ZoomMessage("m1", ME, "Sending...", 1, 0L));
        SimpleActivity activity = chat();

        ReactionContextMenuDialog menu = openMenu(activity, "Sending...");
        assertNull(text(menuView(menu), THUMBS_UP));
        assertNotNull(text(menuView(menu), "Copy"));
    }

    @Test
    public void theReactionListHasOnePagePerEmoji() {
        ZoomMessage message = new ZoomMessage("m1", ASHA, "Results are out", 1, 1000L);
        // Two reaction keys with counts 3 and 1; the chat shows them in one label, each key
        // followed by a space and its count, with two spaces between entries.
        message.getReactions().put(THUMBS_UP, 3L);
        message.getReactions().put("\uD83C\uDF89", 1L);
        session.addMessage(message);
        SimpleActivity activity = chat();
        ChatFragment chat = screen(activity);

        text(chat.getView(), THUMBS_UP + " 3  \uD83C\uDF89 1").performClick();
        idle();

        DndSettingsFragment details = (DndSettingsFragment) chat.getChildFragmentManager()
                .findFragmentByTag(DndSettingsFragment.TAG);
        View view = details.getView();
        TabLayout tabs = view.findViewById(R.id.tablayout);
        // Two keys give two tabs; the first is THUMBS_UP with its count, and its content
        // description spells that count out in words.
        assertEquals(2, tabs.getTabCount());
        assertEquals(THUMBS_UP + " 3", tabs.getTabAt(0).getText().toString());
        assertEquals("3 people reacted with " + THUMBS_UP, tabs.getTabAt(0).getContentDescription().toString());
        assertEquals(0, ((ViewPager) view.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(details.getDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
