/*
 * Text watcher that, after each edit, enables the verify button only when the phone field holds a
 * valid number and the code field holds six characters. Unlike the phone watcher, it leaves the
 * send-code view's state alone.
 */
package app.signin;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.helpers.AppHelpers;

import app.util.CommonUtil;

public class SubmitEnableWatcher implements TextWatcher {
    public final PhoneVerifyFragment fragment;

    public SubmitEnableWatcher(PhoneVerifyFragment phoneVerifyFragment) {
        this.fragment = phoneVerifyFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        PhoneVerifyFragment phoneVerifyFragment = this.fragment;
        // All four views must exist, or the edit is ignored.
        if (phoneVerifyFragment.verifyCodeInput != null) {
            EditText editText = phoneVerifyFragment.phoneNumberInput;
            if (editText != null && phoneVerifyFragment.sendCodeView != null && phoneVerifyFragment.verifyButton != null) {
                String normalizeText = AppHelpers.normalizeText(editText);
                String obj = phoneVerifyFragment.verifyCodeInput.getText().toString();
                // For example, phone 13812345678 with code 123456 enables the button, while code
                // 12345 disables it.
                phoneVerifyFragment.verifyButton.setEnabled(CommonUtil.matchesRegex("^[1][\\d]{10}$", normalizeText) && obj.length() == 6);
            }
        }
    }
}
