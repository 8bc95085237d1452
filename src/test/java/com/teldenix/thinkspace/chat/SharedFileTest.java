/*
 * Opens MessageFragment for one shared file inside SimpleActivity and deletes it through its menu.
 * fileScreen passes the file id and an optional session id as arguments, and the session id
 * decides whether Delete asks first. pickDelete opens the menu dialog, finds its list and clicks
 * the first entry, after which either a confirm prompt shows or the file is gone. The file manager
 * sits on the PTApp singleton during each test and is cleared afterwards.
 */
package com.teldenix.thinkspace.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.MMFileContentMgr;
import com.zipow.videobox.ptapp.mm.ZoomFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.chat.ui.MessageFragment;
import app.util.widget.AlertDialog2;

/** A file shared in a chat (the SDK's chat activity hosting the file screen) and its menu. */
@RunWith(RobolectricTestRunner.class)
public class SharedFileTest {
    private MMFileContentMgr files;

    @Before
    public void signIn() {
        files = new MMFileContentMgr();
        // One file with no session, size 2048 and time 1000.
        files.files.put("f1", new ZoomFile("f1", "timetable.pdf", 2048, "asha@school.example", null, 1000L));
        PTApp.getInstance().zoomFileContentMgr = files;
    }

    @After
    public void signOut() {
        PTApp.getInstance().zoomFileContentMgr = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SimpleActivity fileScreen(String sessionId) {
        Bundle args = new Bundle();
        args.putString(MessageFragment.ARG_FILE_ID, "f1");
        // Null here means the screen was not opened from a chat.
        args.putString(MessageFragment.ARG_SESSION_ID, sessionId);
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), MessageFragment.class.getName(), args)).setup().get();
        // Drains posted work so the file name is bound before tests read it.
        idle();
        return activity;
    }

    /** Opens the file's menu and picks its first entry, Delete. */
    private static void pickDelete(SimpleActivity activity) {
        activity.findViewById(R.id.btnMore).performClick();
        idle();
        // The list is searched in the latest dialog's decor view, as the menu is a dialog rather
        // than part of the activity.
        ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("Delete", list.getAdapter().getItem(0).toString());
        // performItemClick takes the clicked row, so the adapter builds one for position 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle();
    }

    /**
     * Depth-first, returning the first ListView found or null.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void deletingAFileAsksFirstThenRemovesIt() {
        SimpleActivity activity = fileScreen(null);
        assertEquals("timetable.pdf", ((TextView) activity.findViewById(R.id.txtFileName)).getText().toString());

        pickDelete(activity);
        AlertDialog2 prompt = (AlertDialog2) ShadowDialog.getLatestDialog();
        // Cancelling keeps the file and the screen.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNotNull(files.getFileWithWebFileID("f1"));
        assertFalse(activity.isFinishing());

        pickDelete(activity);
        ((AlertDialog2) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming removes the file from the manager and closes the screen.
        assertNull(files.getFileWithWebFileID("f1"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFileOpenedFromItsChatIsDeletedWithoutAPrompt() {
        // Opened from Asha's chat, Delete acts at once with no prompt.
        SimpleActivity activity = fileScreen("asha@school.example");

        pickDelete(activity);

        assertNull(files.getFileWithWebFileID("f1"));
        assertTrue(activity.isFinishing());
    }
}
