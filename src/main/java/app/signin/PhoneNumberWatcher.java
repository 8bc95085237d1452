/*
 * After any text change, recomputes LoginView2's form state from its phone and code fields. It
 * marks the phone field valid or invalid and enables submit only when both inputs pass. The before
 * and on-change callbacks do nothing.
 */
package app.signin;

import android.text.Editable;
import android.text.TextWatcher;

import app.helpers.AppHelpers;
import app.util.CommonUtil;

public class PhoneNumberWatcher implements TextWatcher {
    public final LoginView2 fragment;
    public PhoneNumberWatcher(LoginView2 fragment) {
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
        // Skips all work until the four views are set, which guards against edits before the
        // fragment's views exist.
        if (fragment.codeEdit != null &&
                fragment.phoneEdit != null &&
                fragment.phoneInputHelper != null &&
                fragment.submitButton != null) {
            String phone = AppHelpers.normalizeText(fragment.phoneEdit);
            String code = fragment.codeEdit.getText().toString();
            // Requires exactly 11 digits starting with 1: "13800000000" passes, while
            // "23800000000" or a 10-digit number fails.
            boolean validNumber = CommonUtil.matchesRegex("^[1][\\d]{10}$", phone);
            // Only the length is checked, so any six characters count as a complete code.
            boolean validCode = code.length() == 6;
            // Like SmsCodeWatcher, this calls setValid so the phone field's valid state
            // follows the current number.
            fragment.phoneInputHelper.setValid(validNumber);
            fragment.submitButton.setEnabled(validNumber && validCode);
        }
    }
}
