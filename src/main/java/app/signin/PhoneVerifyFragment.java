/*
 * Phone verification dialog shown after sign-in. The dialog is built around a custom view that
 * holds a number field, a send-code button with a countdown, a code field and a Verify button.
 * sendCode requests an SMS code and sends the answer through SinkReturnSmsCodeAction, while verify
 * checks the code at once and either closes the dialog or shows an error. beforeOpenIm finds the
 * dialog by TAG, so only a dialog shown under that tag can be closed that way.
 */
package app.signin;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;

import app.core.base.view.ErrorDialogFragment;
import app.helpers.AppHelpers;
import app.util.PhoneVerifyDialog;
import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.IUIElement;

/**
 * Real-name verification after sign-in: the user enters a phone number, has a code sent to it and
 * enters the code. Verify is enabled only for a valid number and a six-character code
 * (PhoneInputWatcher, SubmitEnableWatcher); the send-code answer goes through
 * SinkReturnSmsCodeAction.
 */
public class PhoneVerifyFragment extends ZMDialogFragment implements IUIElement {
    /**
     * The class name is the fragment tag that beforeOpenIm searches for.
     */
    public static final String TAG = PhoneVerifyFragment.class.getName();

    @Nullable
    public EditText phoneNumberInput;
    @Nullable
    public EditText verifyCodeInput;
    @Nullable
    public SendCodeButton sendCodeView;
    @Nullable
    public Button verifyButton;

    /** Closes a verification still open in the activity before IM opens. */
    public static void beforeOpenIm(@NonNull ZMActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        // instanceof is false for a null lookup, so an absent dialog is skipped;
        // dismissAllowingStateLoss lets the close go through even after the activity has saved its
        // state.
        if (fragment instanceof PhoneVerifyFragment) {
            ((PhoneVerifyFragment) fragment).dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(requireActivity(), R.layout.zm_phone_verify, null);
        phoneNumberInput = (EditText) view.findViewById(R.id.edtPhoneNumber);
        verifyCodeInput = (EditText) view.findViewById(R.id.edtVerifyCode);
        sendCodeView = (SendCodeButton) view.findViewById(R.id.btnSendCode);
        verifyButton = (Button) view.findViewById(R.id.btnVerify);
        // Both controls start disabled, and the watchers switch them on as the number and then the
        // code become valid.
        sendCodeView.setPhoneNumberValid(false);
        verifyButton.setEnabled(false);
        phoneNumberInput.addTextChangedListener(new PhoneInputWatcher(this));
        verifyCodeInput.addTextChangedListener(new SubmitEnableWatcher(this));
        sendCodeView.setOnClickListener(v -> sendCode());
        verifyButton.setOnClickListener(v -> verify());

        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.title = getString(R.string.zm_title_verify_phone);
        builder.customView = view;
        builder.contentType = AlertDialogBuilder.CONTENT_CUSTOM;
        return builder.create();
    }

    public void sendCode() {
        FragmentManager fm = getFragmentManager();
        if (fm == null || phoneNumberInput == null || sendCodeView == null) {
            return;
        }
        // showNow adds the waiting dialog at once, so it is already in the manager under its tag
        // when the SDK call returns and SinkReturnSmsCodeAction handles the answer.
        sendCodeView.startCountdown();
        PhoneVerifyDialog.newInstance(R.string.zm_msg_waiting).showNow(fm, PhoneVerifyDialog.class.getName());
        int result = PTApp.getInstance().requestSmsCode(AppHelpers.normalizeText(phoneNumberInput));
        new SinkReturnSmsCodeAction(this, "sinkReturnSMSCode", result).run(this);
    }

    public void verify() {
        FragmentManager fm = getFragmentManager();
        if (fm == null || phoneNumberInput == null || verifyCodeInput == null) {
            return;
        }
        // Unlike sendCode, no waiting dialog is shown here, because the SDK call's return value is
        // itself the verification result.
        int result = PTApp.getInstance().verifyRealNameCode(AppHelpers.normalizeText(phoneNumberInput), verifyCodeInput.getText().toString());
        // Zero means the code was accepted and closes the dialog; any other value falls through to
        // an error.
        if (result == 0) {
            dismiss();
            return;
        }
        // Result 3085 gets the expired-code message, and every other nonzero result gets the
        // general wrong-code message.
        int message = result == 3085 ? R.string.zm_msg_expired_verification_code_109213 : R.string.zm_msg_error_verification_code_109213;
        // The error dialog goes on the same manager, and this dialog stays open so the user can
        // correct the code or request a new one.
        ErrorDialogFragment.newInstance(message).show(fm, ErrorDialogFragment.class.getName());
    }
}
