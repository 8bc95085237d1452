/*
 * Signs in against the local ApiServer through TestApp, launches StartActivity and works the
 * profile and change-password screens through the side menu and the action bar. Each outcome is
 * checked both on screen and on the server, through TestApp.profile() or a fresh login-to-score
 * post, so a change shown but never sent would fail. Setup runs login() before launch() so the
 * session is already stored in preferences when the activity starts, and stop() shuts the server
 * down after each test.
 */
package com.teldenix.thinkspace.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;
import com.teldenix.thinkspace.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private TestApp app;

    @Before
    public void signIn() throws Exception {
        app = new TestApp();
        app.login("asha@example.com", "asha123");
        app.launch();
    }

    @After
    public void stop() {
        app.stop();
    }

    private void openFromSideMenu(int id) {
        NavigationView menu = app.activity.findViewById(R.id.start_nav_view);
        // performIdentifierAction runs the drawer item's action as a tap would, without opening
        // the drawer; awaitDestination then waits until the new screen's view is shown.
        menu.getMenu().performIdentifierAction(id, 0);
        app.awaitDestination(id);
    }

    /**
     * Sets the text directly with no key events, so only listeners on text changes see the input.
     */
    private void type(int id, String text) {
        ((EditText) app.view(id)).setText(text);
    }

    @Test
    public void anEditedProfileIsSavedOnTheServerAndShown() throws Exception {
        openFromSideMenu(R.id.nav_profile_fragment);
        assertTrue(app.texts().contains("Asha Verma"));
        assertTrue(app.texts().contains("TS1001"));

        app.tapOnBar(R.id.nav_profile_edit_icon);
        app.awaitDestination(R.id.editProfileNavFragment);
        // The edit form starts from the address the server stored before any change.
        assertEquals("12 Park Street", ((EditText) app.view(R.id.edit_profile_frag_address)).getText().toString());
        type(R.id.edit_profile_frag_address, "7 Lake Road");
        type(R.id.edit_profile_frag_pincode, "560002");
        app.view(R.id.edit_profile_frag_submit_btn).performClick();

        app.awaitDestination(R.id.nav_profile_fragment);
        // Read back from the server rather than the screen, which shows the submit was actually
        // sent.
        assertEquals("7 Lake Road", app.profile().get("u5").getAsString());
        assertEquals("560002", app.profile().get("u6").getAsString());
        assertTrue(app.texts().contains("7 Lake Road"));
    }

    @Test
    public void aParentMobileOfOtherThanTenDigitsIsNotSent() throws Exception {
        openFromSideMenu(R.id.nav_profile_fragment);
        app.tapOnBar(R.id.nav_profile_edit_icon);
        app.awaitDestination(R.id.editProfileNavFragment);
        // Five digits, not ten, so the submit has to be refused even though the address was
        // changed as well.
        type(R.id.edit_profile_frag_parent_phone_no, "98765");
        type(R.id.edit_profile_frag_address, "7 Lake Road");
        app.view(R.id.edit_profile_frag_submit_btn).performClick();
        // idle() rather than await(): nothing is expected to change, so one pass of the looper is
        // enough before checking that the edit screen is still current and the server's address is
        // unchanged.
        TestApp.idle();

        assertEquals(R.id.editProfileNavFragment, app.nav.getCurrentDestination().getId());
        assertEquals("12 Park Street", app.profile().get("u5").getAsString());
    }

    @Test
    public void afterAPasswordChangeTheNewPasswordLogsIn() throws Exception {
        openFromSideMenu(R.id.changePassNavFragment);
        type(R.id.change_pass_old_pass_txt, "asha123");
        type(R.id.change_pass_new_pass_txt, "lotus42");
        type(R.id.change_pass_confirm_pass_txt, "lotus42");
        app.view(R.id.change_pass_frag_submit_btn).performClick();

        // The change is taken as done once the change-password screen is left; both passwords are
        // then tried directly against the server, which must answer "3" for the new one and "2"
        // for the old.
        app.await(() -> app.nav.getCurrentDestination().getId() != R.id.changePassNavFragment);
        assertEquals("3", app.post("login-to-score", "{\"abc\":\"asha@example.com\",\"xyz\":\"lotus42\"}").get("result").getAsString());
        assertEquals("2", app.post("login-to-score", "{\"abc\":\"asha@example.com\",\"xyz\":\"asha123\"}").get("result").getAsString());
    }

    @Test
    public void aWrongCurrentPasswordIsReportedAndChangesNothing() throws Exception {
        openFromSideMenu(R.id.changePassNavFragment);
        type(R.id.change_pass_old_pass_txt, "guess");
        type(R.id.change_pass_new_pass_txt, "lotus42");
        type(R.id.change_pass_confirm_pass_txt, "lotus42");
        app.view(R.id.change_pass_frag_submit_btn).performClick();

        // The snackbar text is the only on-screen sign of the failure; the old password still gets
        // "3", the reply the new password gets after a successful change.
        app.await(() -> app.snackbar().equals("Old password is incorrect"));
        assertEquals("3", app.post("login-to-score", "{\"abc\":\"asha@example.com\",\"xyz\":\"asha123\"}").get("result").getAsString());
    }
}
