/*
 * Checks two meeting-layer dialogs hosted in SimpleActivity: the sign-in error dialog, which OK
 * closes, and the conference toast, which replaces an earlier toast and removes itself after its
 * duration. Each is found through the fragment manager by tag and inspected through its dialog
 * window.
 */
package com.teldenix.thinkspace.meeting;

import static com.teldenix.thinkspace.TestViews.shows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zipow.videobox.SimpleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.core.base.view.ErrorDialogFragment;
import app.meeting.ui.ConfToastHelper;
import app.signin.DialogUtils2;
import app.util.widget.AlertDialog2;

@RunWith(RobolectricTestRunner.class)
public class ConfDialogsTest {

    /** A meeting-layer activity (the SDK's ZMActivity) hosting a plain fragment. */
    private static SimpleActivity meetingScreen() {
        return Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(RuntimeEnvironment.getApplication(),
                Fragment.class.getName(), null)).setup().get();
    }

    @Test
    public void signInErrorShowsItsMessageUntilOkIsPressed() {
        SimpleActivity activity = meetingScreen();
        // The dialog appears through a fragment transaction, so the looper is drained before it is
        // looked up.
        DialogUtils2.showErrorDialog(activity, "Could not connect");
        shadowOf(Looper.getMainLooper()).idle();

        FragmentManager fm = activity.getSupportFragmentManager();
        // The dialog fragment is tagged with the ErrorDialogFragment class name.
        DialogFragment shown = (DialogFragment) fm.findFragmentByTag(ErrorDialogFragment.class.getName());
        AlertDialog2 dialog = (AlertDialog2) shown.getDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "Could not connect"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK removes the fragment but leaves the hosting activity running.
        assertNull(fm.findFragmentByTag(ErrorDialogFragment.class.getName()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void meetingToastStaysForItsDurationThenGoes() {
        SimpleActivity activity = meetingScreen();
        FragmentManager fm = activity.getSupportFragmentManager();
        // The duration is in milliseconds.
        ConfToastHelper.show(fm, "Asha did not answer", 3000L, true);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment toast = (DialogFragment) fm.findFragmentByTag(ConfToastHelper.TAG);
        assertTrue(shows(toast.getDialog().getWindow().getDecorView(), "Asha did not answer"));

        // A second toast replaces the first one.
        ConfToastHelper.show(fm, "Ravi did not answer", 3000L, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fm.getFragments().stream().filter(f -> f instanceof ConfToastHelper).count());

        // Counting from the second show, 2900 ms is under the 3000 ms duration, so the toast
        // stays; 200 ms more makes 3100 ms, past it, so it is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(fm.findFragmentByTag(ConfToastHelper.TAG) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(fm.findFragmentByTag(ConfToastHelper.TAG));
    }
}
