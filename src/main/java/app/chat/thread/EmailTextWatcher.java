package app.chat.thread;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtil;

/**
 * E-mail field of the SSO dialog: an edit clears the e-mail error, and Continue is enabled only for
 * a valid address.
 */
public class EmailTextWatcher implements TextWatcher {
    public final SsoLoginDialog dialog;

    public EmailTextWatcher(SsoLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        dialog.setEmailNormal(true, 0);
        dialog.continueButton.setEnabled(StringUtil.isValidEmail(s.toString()));
    }
}
