package app.signin;

import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teldenix.thinkspace.R;

import app.util.PhoneVerifyDialog;
import us.zoom.androidlib.util.IUIElement;

/**
 * Base of the sign-in pages (phone and e-mail). It shows a waiting dialog while a request runs and
 * takes the SDK's answers through the sign-in actions beside it (WebLoginAction, SmsCodeResultAction,
 * IMLoginAction, RetryAction, SecondaryAction). The phone page fills the phone fields; on the e-mail
 * page they stay null, and the watchers then do nothing.
 */
public class LoginView2 extends Fragment implements IUIElement {
    public static final String TAG = "LoginView2";

    @Nullable
    public EditText phoneEdit;
    @Nullable
    public EditText codeEdit;
    @Nullable
    public PhoneInputHelper phoneInputHelper;
    @Nullable
    public Button submitButton;
    /**
     * Set before a phone sign-in (the code is checked), clear for a code request. SmsCodeResultAction
     * reads it and clears it after each answer.
     */
    public boolean phoneMode;

    /** Sends this page's sign-in request; the pages override it. */
    public void login() {
    }

    public void retryLogin() {
        login();
    }

    public void onLoginFailed() {
        hideProgress();
    }

    /** An answer that needs nothing from this page: it only ends the wait. */
    public void onSecondaryEvent() {
        hideProgress();
    }

    public void showProgress() {
        FragmentManager fm = getParentFragmentManager();
        if (fm.findFragmentByTag(PhoneVerifyDialog.class.getName()) == null) {
            PhoneVerifyDialog.newInstance(R.string.zm_msg_waiting).showNow(fm, PhoneVerifyDialog.class.getName());
        }
    }

    public void hideProgress() {
        if (!isAdded()) {
            return;
        }
        PhoneVerifyDialog dialog = (PhoneVerifyDialog) getParentFragmentManager().findFragmentByTag(PhoneVerifyDialog.class.getName());
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
