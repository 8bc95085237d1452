/*
 * Recomputes LoginView2's form state after each text change, using the same checks as
 * PhoneNumberWatcher. The phone field is marked valid or invalid, and submit is enabled only when
 * the number and the code both pass. The before and on-change callbacks are empty.
 */
package app.signin;

import android.text.Editable;
import android.text.TextWatcher;

import app.helpers.AppHelpers;
import app.util.CommonUtil;

public class SmsCodeWatcher implements TextWatcher {
    public final LoginView2 fragment;
    public SmsCodeWatcher(LoginView2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        LoginView2 fragment = this.fragment;
        // Nothing happens until the code, phone, helper and submit views all exist.
        if (fragment.codeEdit != null &&
                fragment.phoneEdit != null &&
                fragment.phoneInputHelper != null &&
                fragment.submitButton != null) {
            String phone = AppHelpers.normalizeText(fragment.phoneEdit);
            String code = fragment.codeEdit.getText().toString();
            // The phone text is normalized first. It then needs a leading 1 followed by ten
            // digits, so "13912345678" passes.
            boolean validNumber = CommonUtil.matchesRegex("^[1][\\d]{10}$", phone);
            // Six characters of any kind count as a complete code, so "12345" keeps submit
            // disabled.
            boolean validCode = code.length() == 6;
            // This watcher and PhoneNumberWatcher both mark the phone field valid or invalid.
            fragment.phoneInputHelper.setValid(validNumber);
            // Submit is enabled only when both checks pass, so clearing either field disables it
            // again.
            fragment.submitButton.setEnabled(validNumber && validCode);
        }
    }
}
