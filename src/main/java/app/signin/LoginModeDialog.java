/*
 * Builds an alert with two buttons for choosing how to sign in: the positive button opens
 * SsoLoginDialog and the negative one opens the phone-or-e-mail LoginFragment. Both new dialogs go
 * on the parent fragment manager. The alert follows this fragment's cancelable setting.
 */
package app.signin;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.teldenix.thinkspace.R;

import app.chat.thread.SsoLoginDialog;
import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * Asks how to sign in again: with the company's SSO or with phone or e-mail.
 */
public class LoginModeDialog extends ZMDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.title = getString(R.string.zm_title_choose_login_mode);
        builder.positiveButtonText = getString(R.string.zm_btn_login_sso);
        builder.positiveButtonListener = (dialog, which) -> {
            // The manager is looked up when the button is tapped; the parent one is used because
            // this dialog closes on the tap and its child fragments go with it.
            FragmentManager fm = getParentFragmentManager();
            new SsoLoginDialog().show(fm, SsoLoginDialog.class.getName());
        };
        builder.negativeButtonText = getString(R.string.zm_btn_login_phone_or_email);
        builder.negativeButtonListener = (dialog, which) -> {
            FragmentManager fm = getParentFragmentManager();
            new LoginFragment().show(fm, LoginFragment.class.getName());
        };
        // The builder copies the fragment's cancelable flag, so a setCancelable call made before
        // the dialog is created also decides whether back and outside taps close it.
        builder.cancelable = isCancelable();
        return builder.create();
    }
}
