/*
 * Drives the button from two inputs, phone-number validity and a countdown. startCountdown sets 60
 * seconds and posts a tick to the main thread every 1000 ms. Each tick decrements and relabels the
 * button. When a tick reaches zero, or reset() is called, queued ticks are cancelled and the send
 * label returns.
 */
package app.signin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.teldenix.thinkspace.R;

/**
 * The "send code" button of the phone verification: enabled for a valid phone number, then
 * disabled for a minute after a code is sent, counting down. reset() ends the wait at once.
 */
public class SendCodeButton extends AppCompatButton {
    private static final int WAIT_SECONDS = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean phoneNumberValid;
    private int secondsLeft;

    /**
     * Reschedules itself until secondsLeft reaches zero: starting at 60, the 59th tick shows 1 and
     * the 60th calls reset.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                reset();
            } else {
                setText(getContext().getString(R.string.zm_btn_resend_code_in, secondsLeft));
                handler.postDelayed(this, 1000);
            }
        }
    };

    public SendCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPhoneNumberValid(boolean valid) {
        phoneNumberValid = valid;
        // A running countdown keeps the button disabled even for a valid number; reset later
        // applies the stored validity.
        setEnabled(valid && secondsLeft == 0);
    }

    public void startCountdown() {
        secondsLeft = WAIT_SECONDS;
        setEnabled(false);
        setText(getContext().getString(R.string.zm_btn_resend_code_in, secondsLeft));
        handler.postDelayed(tick, 1000);
    }

    public void reset() {
        // Cancels any queued tick, so the countdown stops at once.
        handler.removeCallbacks(tick);
        secondsLeft = 0;
        setText(R.string.zm_btn_send_code);
        setEnabled(phoneNumberValid);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops queued ticks so the handler stops updating a detached view.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
