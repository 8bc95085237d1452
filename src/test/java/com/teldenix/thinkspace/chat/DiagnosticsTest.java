/*
 * Walks the two diagnostics screens in order: a type chooser whose action button stays disabled
 * until an area is picked, and then the diagnostics screen it starts for result with that area. On
 * the second screen a time picker sets when the problem happened; the send button is expected to
 * stay disabled for a time still to come and to become enabled for midnight. Both screens are
 * hosted in SimpleActivity, and the second is built by hand from the intent the first one
 * recorded.
 */
package com.teldenix.thinkspace.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.chat.thread.DiagnosticsFragment;
import app.chat.thread.DiagnosticsTypeDialog;

/** Diagnostics: the feature area picked, then when the problem happened. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {
    /**
     * Opens the time picker from the time label, sets hour and minute and confirms; idling before
     * and after lets the dialog appear and the fragment handle the confirmed time.
     */
    private static void pickTime(SimpleActivity activity, int hour, int minute) {
        activity.findViewById(R.id.txtTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theChosenAreaIsDiagnosedAtAPastTimeOnly() throws InterruptedException {
        // In the day's last minute no later time is left to pick: wait for the next day.
        while (java.time.LocalTime.now().isAfter(java.time.LocalTime.of(23, 58, 59))) {
            // Polls once a second; the loop runs from 23:58:59 until the clock passes midnight and
            // isAfter turns false, so at most about a minute is spent here.
            Thread.sleep(1000);
        }
        SimpleActivity types = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), DiagnosticsTypeDialog.class.getName(), null)).setup().get();
        assertFalse(types.findViewById(R.id.btnDiagnoistic).isEnabled());
        types.findViewById(R.id.optChat).performClick();
        // Choosing the chat area shows its mark and hides the meeting mark.
        assertEquals(View.VISIBLE, types.findViewById(R.id.imgChat).getVisibility());
        assertEquals(View.GONE, types.findViewById(R.id.imgMeeting).getVisibility());
        types.findViewById(R.id.btnDiagnoistic).performClick();

        Intent next = shadowOf(types).getNextStartedActivityForResult().intent;
        assertEquals(DiagnosticsFragment.class.getName(), next.getStringExtra(SimpleActivity.EXTRA_FRAGMENT));
        // The chooser finishes itself once it has started the next screen.
        assertTrue(types.isFinishing());

        SimpleActivity diagnostics = Robolectric.buildActivity(SimpleActivity.class, next).setup().get();
        DiagnosticsFragment fragment = (DiagnosticsFragment) diagnostics.getSupportFragmentManager()
                .findFragmentByTag(DiagnosticsFragment.class.getName());
        // The chat choice reaches the second screen as feature 1.
        assertEquals(1, fragment.feature);

        // Late tonight is still to come.
        pickTime(diagnostics, 23, 59);
        assertEquals("23:59", ((TextView) diagnostics.findViewById(R.id.txtTime)).getText().toString());
        assertFalse(diagnostics.findViewById(R.id.btnSend).isEnabled());

        pickTime(diagnostics, 0, 0);
        assertTrue(diagnostics.findViewById(R.id.btnSend).isEnabled());
        // Midnight today has already passed, so sending is allowed, and the fragment no longer
        // holds a picker dialog.
        assertEquals(null, fragment.dialog);
    }
}
