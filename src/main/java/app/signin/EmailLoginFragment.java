/*
 * E-mail sign-in page: the button runs login, which reads the trimmed address and the password
 * field, shows LoginView2's waiting dialog and calls the SDK's e-mail login. It then hands the
 * SDK's return code to WebLoginAction. The fields are set in onCreateView, so login does nothing
 * before the view exists.
 */
package app.signin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;

import app.login.sso.SsoLoginUtils;

/**
 * Sign-in page with e-mail and password. The SDK's answer goes through WebLoginAction: success
 * opens IM, a refusal shows the SDK code's message.
 */
public class EmailLoginFragment extends LoginView2 {
    @Nullable
    public EditText emailEdit;
    @Nullable
    public EditText passwordEdit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_login_email, container, false);
        emailEdit = (EditText) view.findViewById(R.id.edtEmail);
        passwordEdit = (EditText) view.findViewById(R.id.edtPassword);
        view.findViewById(R.id.btnSignIn).setOnClickListener(v -> login());
        return view;
    }

    @Override
    public void login() {
        // Both fields stay null until onCreateView has run.
        if (emailEdit == null || passwordEdit == null) {
            return;
        }
        String email = emailEdit.getText().toString().trim();
        // An address that is empty after trimming, or an empty password, sends nothing and shows
        // neither a message nor the waiting dialog.
        if (TextUtils.isEmpty(email) || passwordEdit.length() == 0) {
            return;
        }
        showProgress();
        // The password goes as UTF-8 bytes taken from the field rather than as a String, and
        // unlike the address it is not trimmed.
        int result = PTApp.getInstance().loginWithEmail(email, SsoLoginUtils.getPasswordUtf8Bytes(passwordEdit));
        new WebLoginAction(this, "onWebLogin", result).run(this);
    }
}
