/*
 * Drives the login screen with the base class helpers against the server's accounts. Good
 * credentials store the user in PrefConfig and reach the dashboard, and a wrong password or bad
 * input stays on login. An unverified account goes to mobile verification, and the online banner
 * shows until it is closed.
 */
package com.teldenix.thinkspace.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.teldenix.thinkspace.R;

import org.junit.Test;

public class LoginTest extends AuthTestBase {

    @Test
    public void goodCredentialsStoreTheUserAndOpenTheDashboard() {
        openLogin();
        logIn("asha@example.com", "asha123");
        awaitReached(R.id.dashboardNavFragment);
        assertEquals("1001", prefs.readUser());
        // The session id is generated, so only its length is checked.
        assertTrue(prefs.readUnique_id().length() > 8);
        assertEquals("Asha Verma", prefs.readUserName());
        assertEquals("asha@example.com", prefs.readUserEmail());
    }

    @Test
    public void theLoginScreenShowsTheOnlineBannerUntilItIsClosed() {
        openLogin();
        View banner = screen().findViewById(R.id.online_banner_view);
        await(() -> banner.getVisibility() == View.VISIBLE);
        // Showing the banner also saved a non-empty value read by readLastBannerSavedAtLogin.
        assertTrue(prefs.readLastBannerSavedAtLogin().length() > 0);
        click(R.id.online_banner_close_image);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        openLogin();
        logIn("asha@example.com", "asha12");
        awaitSnackbar("Incorrect password");
        assertEquals(R.id.startNavFragment, nav.getCurrentDestination().getId());
        assertTrue(screen().findViewById(R.id.user_login_btn).isEnabled());
        // User is what readUser returns while no login has been stored.
        assertEquals("User", prefs.readUser());
    }

    @Test
    public void anEmptyFieldOrAMalformedEmailIsRefusedBeforeAnyRequest() {
        openLogin();
        assertNull(snackbarText());
        logIn("asha@example.com", "");
        // An empty-text snackbar marks the refusal, distinct from the null seen before any
        // attempt.
        assertEquals("", snackbarText());
        logIn("asha.example.com", "asha123");
        assertEquals("", snackbarText());
        // Frames give any request that might have started time to show its effect before the
        // checks.
        settle();
        // A request would have disabled the button and shown the progress bar.
        assertTrue(screen().findViewById(R.id.user_login_btn).isEnabled());
        assertEquals(View.GONE, screen().findViewById(R.id.login_btn_progressBar).getVisibility());
        assertEquals(R.id.startNavFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void anUnverifiedAccountIsSentToVerifyItsMobileNumber() {
        openLogin();
        logIn("ravi@example.com", "ravi123");
        awaitDestination(R.id.otpVerifyNavFragment);
        assertEquals("9000000002", nav.getCurrentBackStackEntry().getArguments().getString("mobile"));
        // The user id is kept even though this login stops at verification.
        assertEquals("1002", prefs.readUser());
    }
}
