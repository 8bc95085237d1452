/*
 * Opens the do-not-disturb hours screen on a settings manager seeded with 22:00 to 07:00, picks
 * new start and end times through time picker dialogs, and checks that the manager holds them and
 * the labels show them. The manager reaches the screen through the PTApp singleton, so the test
 * reads the saved hours straight from it.
 */
package com.teldenix.thinkspace.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.NotificationSettingMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.chat.thread.DndSettingsFragment;

/** The chat's do-not-disturb hours (the SDK's settings activity hosting the screen). */
@RunWith(RobolectricTestRunner.class)
public class DndHoursTest {
    private NotificationSettingMgr settings;

    /**
     * A Calendar for today at the given hour and minute; seconds and milliseconds stay those of
     * the current time, and the tests never compare them.
     */
    private static Calendar at(int hour, int minute) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        return time;
    }

    @Before
    public void signIn() {
        // The seeded start hour, 22, is later than the end hour, 7.
        settings = new NotificationSettingMgr(new NotificationSettingMgr.DndSetting(at(22, 0), at(7, 0)));
        PTApp.getInstance().notificationSettingMgr = settings;
    }

    @After
    public void signOut() {
        PTApp.getInstance().notificationSettingMgr = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a time label, sets the picker that opens and confirms it; getLatestDialog returns that
     * picker only because the looper was idled after the tap.
     */
    private static void pick(SimpleActivity activity, int textId, int hour, int minute) {
        activity.findViewById(textId).performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void pickedHoursAreAppliedAndShown() {
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), DndSettingsFragment.class.getName(), null)).setup().get();
        idle();
        // Labels use 24-hour HH:mm, and the seeded 22:00 is shown before anything is picked.
        assertEquals("22:00", ((TextView) activity.findViewById(R.id.txtStartTime)).getText().toString());

        pick(activity, R.id.txtStartTime, 21, 30);
        pick(activity, R.id.txtEndTime, 6, 45);

        assertEquals(21, settings.getDndSettings().getStart().get(Calendar.HOUR_OF_DAY));
        assertEquals(30, settings.getDndSettings().getStart().get(Calendar.MINUTE));
        assertEquals(6, settings.getDndSettings().getEnd().get(Calendar.HOUR_OF_DAY));
        assertEquals("21:30", ((TextView) activity.findViewById(R.id.txtStartTime)).getText().toString());
        // Hours below ten are zero-padded, so 6:45 shows as 06:45.
        assertEquals("06:45", ((TextView) activity.findViewById(R.id.txtEndTime)).getText().toString());
    }
}
