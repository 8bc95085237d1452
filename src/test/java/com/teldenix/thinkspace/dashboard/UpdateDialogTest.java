/*
 * Opens the update dialog straight from StartActivity's NavController with an updateData JSON
 * argument, so these tests need no server and no login. open builds that argument with only
 * block_ui varying, idles so the dialog is attached, and returns the topmost DialogFragment. The
 * forced case checks the hidden exit icon and the double back. The optional case checks that the
 * icon returns to the screen underneath.
 */
package com.teldenix.thinkspace.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The update dialog's rules: a forced update (block_ui "1") cannot be closed, an optional one can. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    private static DialogFragment open(StartActivity activity, String blockUi) {
        Bundle args = new Bundle();
        // version_name is the text the dialog shows; block_ui is supplied by the caller.
        args.putString("updateData", "{\"version_code\":\"45\",\"version_name\":\"1.0.45\",\"change_desc\":\"Faster mock tests\",\"block_ui\":\"" + blockUi + "\"}");
        DashTest.nav(activity).navigate(R.id.updateDialogFragment, args);
        // Idling attaches the dialog fragment before shown looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return DashTest.shown(activity, DialogFragment.class);
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndASecondBackLeavesTheApp() {
        StartActivity activity = DashTest.launch();
        DialogFragment dialog = open(activity, "1");
        View root = dialog.requireView();
        assertEquals("1.0.45", ((TextView) root.findViewById(R.id.frag_update_version_txt)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.frag_update_exit_img).getVisibility());

        Dialog shown = dialog.requireDialog();
        // The first back is consumed: the dialog stays, the destination is unchanged, and a toast
        // asks the user to update.
        shown.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.isShowing());
        assertEquals(R.id.updateDialogFragment, DashTest.nav(activity).getCurrentDestination().getId());
        assertEquals("Please update the app to continue.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // No idle comes before the check, so the second back must mark the activity finishing
        // directly from its handler.
        shown.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOptionalUpdateClosesFromItsIcon() {
        StartActivity activity = DashTest.launch();
        NavController nav = DashTest.nav(activity);
        // The destination under the dialog is recorded first; closing the optional dialog must
        // return to it.
        int under = nav.getCurrentDestination().getId();
        DialogFragment dialog = open(activity, "0");
        View exit = dialog.requireView().findViewById(R.id.frag_update_exit_img);
        assertEquals(View.VISIBLE, exit.getVisibility());
        exit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(under, nav.getCurrentDestination().getId());
    }
}
