/*
 * Event action that records a signup result on a SignupFragment. Codes 0 and 1005 set signupResult
 * to 1; any other code sets it to 0 and shows a failure dialog; the fragment is then notified.
 */
package app.chat.thread;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;

import app.util.CommonUtil;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class SignupResultAction extends EventAction {
    public final long resultCode;

    public SignupResultAction(SignupFragment fragment, long resultCode) {
        super();
        this.resultCode = resultCode;
    }

    @Override
    public void run(@NonNull IUIElement element) {
        // The element must be a SignupFragment, or the cast throws.
        SignupFragment listener = (SignupFragment) element;

        // The long code is narrowed to int before comparing.
        int resultCode = (int) this.resultCode;
        if (resultCode == 0 || resultCode == 1005) {
            //success
            listener.signupResult = 1;
        } else {
            listener.signupResult = 0;
            CommonUtil.showOkDialogRes(listener.getActivity(), 0, R.string.zm_msg_signup_failed);
        }

        listener.onSignupResultUpdated();
    }

}
