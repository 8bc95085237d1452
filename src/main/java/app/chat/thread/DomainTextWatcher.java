package app.chat.thread;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Domain field of the SSO dialog: an edit clears the domain error, and Continue is enabled only for
 * a domain that is not blank.
 */
public class DomainTextWatcher implements TextWatcher {
    public final SsoLoginDialog dialog;

    public DomainTextWatcher(SsoLoginDialog dialog) {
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
        dialog.setDomainNormal(true);
        dialog.continueButton.setEnabled(s.toString().trim().length() > 0);
    }
}
