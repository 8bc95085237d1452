/*
 * Activity-level event that shows the LoginFragment. It is valid only in the welcome, login and
 * SMS-login activities, is not supported in other processes, and allows only one instance.
 */
package app.conf.events;

import androidx.fragment.app.FragmentManager;

import com.zipow.videobox.LoginActivity;
import com.zipow.videobox.WelcomeActivity;
import com.zipow.videobox.login.ZmSmsLoginActivity;

import app.signin.LoginFragment;
import lib.android.util.event.ActivityEventAction;
import us.zoom.androidlib.app.ZMActivity;

public class LoginFragmentAction extends ActivityEventAction {
    public LoginFragmentAction(String name) {
        super(name);
    }

    @Override
    public boolean isOtherProcessSupported() {
        return false;
    }

    @Override
    public boolean isMultipleInstancesAllowed() {
        return false;
    }

    @Override
    public boolean isValidActivity(String activityName) {
        return WelcomeActivity.class.getName().equals(activityName)
                || LoginActivity.class.getName().equals(activityName)
                || ZmSmsLoginActivity.class.getName().equals(activityName);
    }

    @Override
    public void run(ZMActivity owner) {
        FragmentManager fm = owner.getSupportFragmentManager();
        // A null fragment manager skips the show. The fragment is tagged with its class name and
        // added synchronously by showNow; unlike JoinFragmentAction, it makes no shouldShow check
        // first.
        if (fm != null) {
            LoginFragment fragment = new LoginFragment();
            fragment.showNow(fm, LoginFragment.class.getName());
        }
    }
}
