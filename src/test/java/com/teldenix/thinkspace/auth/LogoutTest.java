/*
 * Checks logout from the navigation drawer. After a login and the closing of the update prompt, a
 * row is added to the Notification table and the logout dialog is confirmed. The test then expects
 * the login screen, an empty table, reset user preferences and an empty back stack below login.
 */
package com.teldenix.thinkspace.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.appcompat.app.AlertDialog;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.material.navigation.NavigationView;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.data.db.NotificationDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LogoutTest extends AuthTestBase {

    /**
     * try-with-resources closes the cursor on every call, as await polls this repeatedly.
     */
    private static int notifications(SupportSQLiteDatabase db) {
        try (Cursor c = db.query("SELECT COUNT(*) FROM Notification")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void loggingOutFromTheMenuClearsTheUserTheNotificationsAndTheBackStack() {
        openLogin();
        logIn("asha@example.com", "asha123");
        awaitReached(R.id.dashboardNavFragment);
        // The packages screen offers the newer version first; the user closes that prompt.
        awaitDestination(R.id.updateDialogFragment);
        // The prompt is a dialog, so its close button is found on the latest dialog, not on the
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.frag_update_exit_img).performClick();
        awaitDestination(R.id.dashboardNavFragment);
        // This is the app's own notification database, so the inserted row is one that logout has
        // to remove.
        SupportSQLiteDatabase db = NotificationDatabase.Companion.invoke(activity).getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO Notification (title, date, viewed) VALUES (?, ?, ?)", new Object[] {"New mock test", "2024-03-01", "0"});
        assertEquals(1, notifications(db));

        ((NavigationView) activity.findViewById(R.id.start_nav_view)).getMenu()
                .performIdentifierAction(R.id.action_global_logoutDialogFragment, 0);
        idle();
        assertEquals(R.id.logoutDialogFragment, nav.getCurrentDestination().getId());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitDestination(R.id.startNavFragment);
        // The table may empty after the navigation, so it is polled.
        await(() -> notifications(db) == 0);
        assertEquals("User", prefs.readUser());
        assertEquals("User", prefs.readUserArray());

        // Nothing of the signed-in session is left under the login screen: Back leaves the app.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }
}
