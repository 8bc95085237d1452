package app.chat.thread;

import android.app.Activity;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.IUIElement;

/**
 * Sign-up screen: the result of the sign-up request arrives as an event action; on success the
 * screen closes.
 */
public class SignupFragment extends ZMDialogFragment implements IUIElement {
    /** -1 while no result has arrived, 1 on success, 0 on failure. */
    public int signupResult = -1;

    public void onSignupResultUpdated() {
        Activity activity = getActivity();
        if (signupResult == 1 && activity != null) {
            finishFragment(true);
        }
    }
}
