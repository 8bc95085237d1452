/*
 * Checks the sign-in screens of the meeting layer. These are the SSO domain dialog, the phone and
 * e-mail pages of the sign-in dialog, the auto sign-in retry timing, the government sign-in prompt
 * and phone verification. Most tests build their own activity with sdkScreen and drive its views
 * directly, idling the main looper after each action so posted work and dialogs settle before
 * assertions. Refusals are checked through errorShows, which finds the ErrorDialogFragment by its
 * class-name tag and looks for an expected string resource in its window. The shared LoginSession
 * is cleared after each test.
 */
package com.teldenix.thinkspace.signin;

import static com.teldenix.thinkspace.TestViews.shows;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.PTAppProtos;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.chat.thread.SsoLoginDialog;
import app.conf.events.GovSignInDialogTask;
import app.conf.events.LoginFragmentAction;
import app.conf.events.PTLoginListener;
import app.core.base.view.ErrorDialogFragment;
import app.login.sso.LoginErrorHandler;
import app.login.sso.LoginSession;
import app.login.sso.SsoLoginUtils;
import app.signin.EmailLoginFragment;
import app.signin.PhoneLoginFragment;
import app.signin.LoginFragment;
import app.signin.PhoneVerifyFragment;
import app.util.PhoneVerifyDialog;
import app.util.widget.AlertDialog2;

/**
 * The sign-in screens, hosted as the SDK hosts them: on one of its activities, shown by the event
 * actions and dialogs of the meeting layer. Sign-in itself is the SDK's: its stand-in knows no
 * account, so every attempt is refused with the SDK's code, and the screens show what that means.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @After
    public void endSession() {
        // LoginSession.instance outlives each test, and one test sets its activity and ssoHandler,
        // so both the reference and the rest of the session are cleared here.
        LoginSession.instance.activity = null;
        LoginSession.instance.reset();
    }

    private static void idle() {
        // Runs the tasks already due on the main looper. Clicks, text changes and fragment
        // transactions post work there, so without this the assertions would see the state from
        // before the action.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An SDK activity (ZMActivity) with a plain fragment, for the dialogs to open on. */
    private static SimpleActivity sdkScreen() {
        // setup() takes the activity through create, start and resume, so dialogs and fragment
        // transactions can be committed on it.
        return Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(RuntimeEnvironment.getApplication(),
                Fragment.class.getName(), null)).setup().get();
    }

    private static boolean errorShows(FragmentManager fm, String text) {
        // Looks the dialog up by its class-name tag; a missing dialog fails with its own message
        // instead of a NullPointerException on the next line.
        DialogFragment error = (DialogFragment) fm.findFragmentByTag(ErrorDialogFragment.class.getName());
        assertNotNull("no error dialog", error);
        // True only while the dialog is showing and the text appears somewhere under its window's
        // decor view.
        return error.getDialog().isShowing() && shows(error.getDialog().getWindow().getDecorView(), text);
    }

    @Test
    public void ssoDomainEntryWantsADomainThenOpensTheCompanySignInPage() {
        SimpleActivity activity = sdkScreen();
        // The SDK's login screen holds the session and its SSO handler while the dialog is open.
        LoginSession.instance.activity = activity;
        // The dialog finds the session's activity and handler through LoginSession.instance, so
        // both are set before it is shown.
        LoginSession.instance.ssoHandler = LoginErrorHandler.INSTANCE;
        SsoLoginDialog dialog = new SsoLoginDialog();
        dialog.show(activity.getSupportFragmentManager(), SsoLoginDialog.class.getName());
        idle();
        assertTrue(dialog.domainEdit.isShown());
        // Continue starts disabled while the domain is empty.
        assertFalse(dialog.continueButton.isEnabled());

        // "Go" on the keyboard with no domain: the domain error shows and nothing opens.
        dialog.domainEdit.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
        assertTrue(dialog.domainErrorText.isShown());
        assertFalse(dialog.continueButton.isEnabled());
        // The empty submit started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog.domainEdit.setText(" Acme ");
        assertFalse(dialog.domainErrorText.isShown());
        assertTrue(dialog.continueButton.isEnabled());
        dialog.continueButton.performClick();
        idle();

        // No cloud domain is configured on this machine, so the postfix is empty.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The company page is opened as a view intent on the activity, not inside the dialog.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://acme", opened.getDataString());
    }

    /** The sign-in dialog as its event action opens it, swiped to the given page (0 phone, 1 e-mail). */
    private static <T extends Fragment> T signInPage(SimpleActivity activity, int position, Class<T> pageClass) {
        // The event action opens the LoginFragment on the activity. After the pager is moved, the
        // loop picks the child of the requested class whose view is shown, since the pager may
        // hold other pages that are built but off screen.
        new LoginFragmentAction("showLogin").run(activity);
        idle();
        LoginFragment login = (LoginFragment) activity.getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getName());
        ViewPager pager = login.requireView().findViewById(R.id.loginPager);
        pager.setCurrentItem(position);
        idle();
        for (Fragment f : login.getChildFragmentManager().getFragments()) {
            if (pageClass.isInstance(f) && f.requireView().isShown()) {
                return pageClass.cast(f);
            }
        }
        // Fails the test if no page of that class became visible.
        throw new AssertionError("no " + pageClass.getSimpleName() + " shown");
    }

    @Test
    public void emailSignInIsRefusedWithTheMessageForTheSdkCode() {
        SimpleActivity activity = sdkScreen();
        EmailLoginFragment page = signInPage(activity, 1, EmailLoginFragment.class);

        page.emailEdit.setText("asha@example.com");
        page.passwordEdit.setText("secret");
        page.requireView().findViewById(R.id.btnSignIn).performClick();
        idle();

        FragmentManager fm = activity.getSupportFragmentManager();
        // The error must carry the message for the refused code. The flow must neither open phone
        // verification nor finish the activity.
        assertTrue(errorShows(fm, activity.getString(R.string.zm_alert_auth_zoom_failed_msg)));
        assertNull(page.getParentFragmentManager().findFragmentByTag(PhoneVerifyDialog.class.getName()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theEmailSignInSendsExactlyThePasswordsUtf8Bytes() {
        EmailLoginFragment page = signInPage(sdkScreen(), 1, EmailLoginFragment.class);
        page.passwordEdit.setText("abcdefghij");
        // Ten ASCII characters give ten UTF-8 bytes, and the array must match them exactly, with
        // nothing added or cut.
        assertArrayEquals("abcdefghij".getBytes(StandardCharsets.UTF_8), SsoLoginUtils.getPasswordUtf8Bytes(page.passwordEdit));
    }

    @Test
    public void phoneSignInWithAWrongCodeIsRefusedAsSuch() {
        SimpleActivity activity = sdkScreen();
        PhoneLoginFragment page = signInPage(activity, 0, PhoneLoginFragment.class);
        page.phoneEdit.setText("13912345678");
        page.codeEdit.setText("00000");
        // Five digits leave submit disabled, and a sixth enables it, so the button tracks a
        // six-digit code.
        assertFalse(page.submitButton.isEnabled());
        page.codeEdit.setText("000000");
        assertTrue(page.submitButton.isEnabled());

        // The stand-in sent no code, so the SDK answers "wrong code" (3084).
        page.submitButton.performClick();
        idle();
        assertTrue(errorShows(page.getParentFragmentManager(), activity.getString(R.string.zm_msg_error_verification_code_109213)));
        assertNull(page.getParentFragmentManager().findFragmentByTag(PhoneVerifyDialog.class.getName()));
        assertFalse(page.phoneMode);
    }

    @Test
    public void failedAutoSignInIsRetriedWithAGrowingWaitUntilOneSucceeds() {
        PTLoginListener listener = new PTLoginListener();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The first failure event schedules a retry 4000 ms ahead, and a second failure doubles it
        // to 8000. Each wait is measured as the next scheduled task time minus the current uptime.
        listener.onPTAppEvent(0, 5);
        assertEquals(4000, main.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
        // Idling for exactly the wait runs the pending retry, so the next check sees only the new
        // one.
        main.idleFor(Duration.ofSeconds(4));
        listener.onPTAppEvent(0, 5);
        assertEquals(8000, main.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
        main.idleFor(Duration.ofSeconds(8));

        // A success ends the run of failures: the next failure waits 4 s again.
        listener.onPTAppEvent(0, 0);
        // After the success event the same failure schedules 4000 ms again, not a longer wait.
        listener.onPTAppEvent(0, 5);
        assertEquals(4000, main.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
    }

    @Test
    public void governmentSignInPromptCanBeCancelled() {
        SimpleActivity activity = sdkScreen();
        new GovSignInDialogTask("govSignIn", new PTAppProtos.WebLaunchedToLoginParam()).run(activity);
        idle();
        // The cast fails the test if the latest dialog is not an AlertDialog2.
        AlertDialog2 prompt = (AlertDialog2) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(shows(prompt.getWindow().getDecorView(), activity.getString(R.string.zm_sign_in_gov_msg_130953)));

        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative button closes only the prompt; the activity stays open.
        assertFalse(prompt.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void phoneVerificationWantsAnElevenDigitNumberAndASixDigitCode() {
        SimpleActivity activity = sdkScreen();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Shown as the auth result shows it when real-name verification is needed.
        PhoneVerifyFragment verify = new PhoneVerifyFragment();
        // Shown under its TAG as a dialog fragment on this activity's manager.
        verify.show(fm, PhoneVerifyFragment.TAG);
        idle();
        assertFalse(verify.sendCodeView.isEnabled());
        assertFalse(verify.verifyButton.isEnabled());

        // Ten digits: send and verify both stay disabled even with a full six-digit code.
        verify.phoneNumberInput.setText("1391234567");
        verify.verifyCodeInput.setText("123456");
        assertFalse(verify.sendCodeView.isEnabled());
        assertFalse(verify.verifyButton.isEnabled());

        // Eleven digits enable send, and with the six-digit code they also enable verify. Cutting
        // the code to five disables verify again, so both length rules are checked together.
        verify.phoneNumberInput.setText("13912345678");
        assertTrue(verify.sendCodeView.isEnabled());
        assertTrue(verify.verifyButton.isEnabled());
        verify.verifyCodeInput.setText("12345");
        assertFalse(verify.verifyButton.isEnabled());

        // No SMS service answers here: the wait ends and the failure is told.
        verify.sendCodeView.performClick();
        idle();
        // No PhoneVerifyDialog remains, and the error dialog carries the send-failure message.
        assertNull(fm.findFragmentByTag(PhoneVerifyDialog.class.getName()));
        assertTrue(errorShows(fm, activity.getString(R.string.zm_msg_verify_send_sms_failed_109213)));
    }
}
