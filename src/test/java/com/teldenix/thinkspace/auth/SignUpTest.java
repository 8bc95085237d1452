/*
 * Takes a new user from the register form through mobile OTP verification to a first login. An
 * empty code is refused on screen and a wrong one by the server. After the one-minute resend lock,
 * a new code is read from the server and accepted.
 */
package com.teldenix.thinkspace.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.teldenix.thinkspace.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class SignUpTest extends AuthTestBase {

    @Test
    public void aNewUserSignsUpVerifiesTheMobileWithTheOtpAndThenLogsIn() {
        openLogin();
        click(R.id.register_new_btn);
        assertEquals(R.id.registerNavFragment, nav.getCurrentDestination().getId());
        type(R.id.register_name_txt, "Meera Nair");
        type(R.id.register_email_txt, "meera@example.com");
        type(R.id.register_mobile_txt, "9000000077");
        type(R.id.register_password_txt, "meera123");
        type(R.id.register_qualification_txt, "B.Sc");
        click(R.id.register_submit_btn);
        awaitDestination(R.id.otpVerifyNavFragment);
        // The mobile number travels to the verify screen as its mobile argument.
        assertEquals("9000000077", nav.getCurrentBackStackEntry().getArguments().getString("mobile"));

        // An empty code is refused on the screen; a wrong one by the server.
        click(R.id.otp_verify_submit_btn);
        assertEquals("Please enter the OTP", ShadowToast.getTextOfLatestToast());
        String sent = server.lastOtp("9000000077");
        // A guess sure to differ from the real code.
        type(R.id.otp_verify_otp_txt, sent.equals("111111") ? "222222" : "111111");
        click(R.id.otp_verify_submit_btn);
        awaitSnackbar("Invalid OTP");

        // Resend unlocks after a minute and replaces the code.
        assertFalse(screen().findViewById(R.id.otp_verify_resend_btn).isEnabled());
        // Sixty seconds on the looper clock, the lock's length, enable resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        click(R.id.otp_verify_resend_btn);
        await(() -> "OTP resent to your registered mobile number".equals(ShadowToast.getTextOfLatestToast()));
        // Resend replaced the code, so it is read again rather than reusing sent.
        type(R.id.otp_verify_otp_txt, server.lastOtp("9000000077"));
        click(R.id.otp_verify_submit_btn);
        awaitDestination(R.id.startNavFragment);

        logIn("meera@example.com", "meera123");
        awaitReached(R.id.dashboardNavFragment);
        // The name given at registration is stored on login.
        assertEquals("Meera Nair", prefs.readUserName());
    }
}
