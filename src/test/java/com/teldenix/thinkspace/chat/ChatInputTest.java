/*
 * Drives the chat input screen through attaching a document: the attach button opens a choice
 * dialog, its first item starts the system document picker, the picked content URI comes back as
 * an activity result, and a confirmation dialog must be accepted before anything is sent. The
 * messenger on the PTApp singleton holds the one session the screen is opened on, so sent messages
 * are read straight from that session.
 */
package com.teldenix.thinkspace.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.chat.thread.ChatInputFragment;

/** Sending a file from the device into a chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatInputTest {
    /**
     * The same object registered under "s1" in the messenger, kept so the test can count what the
     * screen sends into it.
     */
    private ZoomChatSession session;

    @Before
    public void signIn() {
        ZoomMessenger messenger = new ZoomMessenger();
        messenger.myself = new ZoomBuddy("ravi@school.example");
        session = new ZoomChatSession(messenger, "s1", false);
        messenger.sessions.put("s1", session);
        // The screen finds its messenger through this shared singleton, so it must be set before
        // the activity is built; signOut clears it so no later test sees this session.
        PTApp.getInstance().zoomMessenger = messenger;
    }

    @After
    public void signOut() {
        PTApp.getInstance().zoomMessenger = null;
    }

    @Test
    public void aPickedFileIsSentOnceConfirmed() {
        Bundle args = new Bundle();
        args.putString(ChatInputFragment.ARG_SESSION_ID, "s1");
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), ChatInputFragment.class.getName(), args)).setup().get();

        activity.findViewById(R.id.btnAttach).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The picker is never really started: Robolectric only records the intent, which the test
        // checks here and answers below.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());

        Intent picked = new Intent().setData(Uri.parse("content://docs/notes.pdf"));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Nothing is sent on picking alone; the message appears only after the confirmation's
        // positive button is pressed.
        assertEquals(0, session.getMessageCount());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, session.getMessageCount());
        assertEquals("content://docs/notes.pdf", session.getMessageAt(0).getBody().toString());
    }
}
