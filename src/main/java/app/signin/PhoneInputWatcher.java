/*
 * Text watcher that checks the phone-verify form again after each edit. It marks the send-code
 * view's phone number as valid or invalid, and it enables the verify button only when both the
 * number and a six-character code are present.
 */
package app.signin;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.helpers.AppHelpers;

import app.util.CommonUtil;

public class PhoneInputWatcher implements TextWatcher {
    public final PhoneVerifyFragment fragment;

    public PhoneInputWatcher(PhoneVerifyFragment phoneVerifyFragment) {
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
        boolean z;
        PhoneVerifyFragment phoneVerifyFragment = this.fragment;
        // If any of the four views is missing, the watcher changes nothing for that edit.
        if (phoneVerifyFragment.verifyCodeInput != null) {
            EditText editText = phoneVerifyFragment.phoneNumberInput;
            if (editText != null && phoneVerifyFragment.sendCodeView != null && phoneVerifyFragment.verifyButton != null) {
                String normalizeText = AppHelpers.normalizeText(editText);
                boolean z2 = true;
                // The normalized text must be exactly 11 digits starting with 1: 13812345678
                // passes, while 23812345678 and 1381234567 fail.
                boolean z3 = CommonUtil.matchesRegex("^[1][\\d]{10}$", normalizeText);
                if (phoneVerifyFragment.verifyCodeInput.getText().toString().length() != 6) {
                    z2 = false;
                }
                phoneVerifyFragment.sendCodeView.setPhoneNumberValid(z3);
                if (!z3 || !z2) {
                    z = false;
                } else {
                    z = true;
                }
                phoneVerifyFragment.verifyButton.setEnabled(z);
            }
        }
    }
}
