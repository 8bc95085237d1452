/*
 * Phone sign-in page with two steps that share one result path: requestCode asks the SDK to text a
 * code to the number, and login signs in with the number and the typed code. Each step sets
 * phoneMode first, shows the waiting dialog and passes the SDK's return code to
 * SmsCodeResultAction, which tells the two answers apart by phoneMode.
 */
package app.signin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;

import app.helpers.AppHelpers;

/**
 * Sign-in page with a phone number and the SMS code sent to it. Sign-in is enabled once the number
 * and a six-character code are entered (SmsCodeWatcher, PhoneNumberWatcher).
 */
public class PhoneLoginFragment extends LoginView2 {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_login_phone, container, false);
        phoneEdit = (EditText) view.findViewById(R.id.edtPhoneNumber);
        codeEdit = (EditText) view.findViewById(R.id.edtVerifyCode);
        phoneInputHelper = new PhoneInputHelper(phoneEdit);
        submitButton = (Button) view.findViewById(R.id.btnSignIn);
        // Sign-in starts disabled; the two text watchers enable it once the number and the code
        // qualify.
        submitButton.setEnabled(false);
        phoneEdit.addTextChangedListener(new PhoneNumberWatcher(this));
        codeEdit.addTextChangedListener(new SmsCodeWatcher(this));
        view.findViewById(R.id.btnSendCode).setOnClickListener(v -> requestCode());
        submitButton.setOnClickListener(v -> login());
        return view;
    }

    public void requestCode() {
        phoneMode = false;
        showProgress();
        // AppHelpers normalizes the number before it is sent, and login normalizes it the same
        // way, so both requests carry the same form of the number.
        int result = PTApp.getInstance().requestSmsCode(AppHelpers.normalizeText(phoneEdit));
        new SmsCodeResultAction(this, "sinkReturnSMSCode", result).run(this);
    }

    @Override
    public void login() {
        if (phoneEdit == null || codeEdit == null) {
            return;
        }
        phoneMode = true;
        showProgress();
        // The code is sent exactly as typed, without trimming.
        int result = PTApp.getInstance().loginWithPhoneCode(AppHelpers.normalizeText(phoneEdit), codeEdit.getText().toString());
        new SmsCodeResultAction(this, "sinkReturnSMSCode", result).run(this);
    }
}
