package app.signin;

import android.widget.EditText;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;

/**
 * The phone-number field's valid or error state on the phone sign-in page.
 */
public class PhoneInputHelper {
    @NonNull
    public final EditText input;

    public PhoneInputHelper(@NonNull EditText input) {
        this.input = input;
    }

    /** A valid number clears an error shown before. */
    public void setValid(boolean valid) {
        if (valid) {
            input.setError(null);
        }
    }

    public void showError() {
        input.setError(input.getContext().getString(R.string.zm_msg_verify_invalid_phone_num_109213));
    }
}
