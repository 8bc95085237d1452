/*
 * Follows a password reset from the login screen: the email is looked up, a code goes to the
 * account's mobile, and the reset screen takes it with a new password. One test sends a wrong
 * code, then fills in the right one through an SMS Retriever broadcast and checks that only the
 * new password logs in. The other checks the refusals of an empty and an unregistered email.
 */
package com.teldenix.thinkspace.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.teldenix.thinkspace.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class PasswordResetTest extends AuthTestBase {

    @Test
    public void aForgottenPasswordIsResetWithTheTextedCodeAndOnlyTheNewOneLogsIn() {
        openLogin();
        click(R.id.forgot_pass_btn);
        type(R.id.forgot_password_otp_email_txt, "asha@example.com");
        click(R.id.forgot_password_otp_submit_btn);
        awaitDestination(R.id.passwordResetFragment);
        // The reset screen gets the account's user id as its userId argument.
        assertEquals("1001", nav.getCurrentBackStackEntry().getArguments().getString("userId"));

        // A wrong code, sent after the resend countdown ran out, is turned down by the server and leaves resend open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The account's code went to 9000000001, and lastOtp reads it back from the server.
        String sent = server.lastOtp("9000000001");
        // A guess sure to differ from the real code.
        type(R.id.forgot_password_reset_otp_txt, sent.equals("111111") ? "222222" : "111111");
        type(R.id.forgot_password_reset_password_txt, "asha456");
        click(R.id.forgot_password_reset_submit_btn);
        await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.passwordResetFragment, nav.getCurrentDestination().getId());
        assertTrue("resend enabled", screen().findViewById(R.id.forgot_password_otp_resend_btn).isEnabled());

        // The SMS retriever hands the texted code to the screen's receiver.
        activity.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> " + sent + "\nis your ThinkSpace code"));
        idle();
        assertEquals(sent, ((TextView) screen().findViewById(R.id.forgot_password_reset_otp_txt)).getText().toString());
        click(R.id.forgot_password_reset_submit_btn);
        awaitDestination(R.id.startNavFragment);

        logIn("asha@example.com", "asha123");
        // The old password is now refused, so the reset reached the server.
        awaitSnackbar("Incorrect password");
        logIn("asha@example.com", "asha456");
        awaitReached(R.id.dashboardNavFragment);
    }

    @Test
    public void anEmptyOrUnknownEmailGetsNoCode() {
        openLogin();
        click(R.id.forgot_pass_btn);
        click(R.id.forgot_password_otp_submit_btn);
        // An empty email is refused on the screen with a toast, while an unknown one gets the
        // server's snackbar.
        assertEquals("Please enter your registered email", ShadowToast.getTextOfLatestToast());
        type(R.id.forgot_password_otp_email_txt, "nobody@example.com");
        click(R.id.forgot_password_otp_submit_btn);
        awaitSnackbar("This email is not registered");
        assertEquals(R.id.forgotPasswordOtpFragment2, nav.getCurrentDestination().getId());
    }
}
