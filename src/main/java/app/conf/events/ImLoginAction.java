/*
 * EventAction run on LoginActivity when an IM login result arrives. Only result 3, while PTApp is
 * not still authenticating, stops the login view's loading state, and an error dialog about failed
 * web authentication follows only when the login mode is 2; other results are just logged.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.LoginActivity;
import com.zipow.videobox.login.view.LoginView;
import com.zipow.videobox.ptapp.PTApp;

import app.signin.DialogUtils2;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class ImLoginAction extends EventAction {
    public final long loginResult;

    public ImLoginAction(LoginActivity f, String title, long loginResult) {
        super(title);
        this.loginResult = loginResult;
    }

    @Override
    public void run(@NonNull IUIElement target) {
        LoginActivity ui = (LoginActivity) target;
        long result = loginResult;
        LoginView loginView = ui.loginView;
        ZMLog.info(LoginView.TAG, "onIMLogin, result=%d", result);
        if (result == 3L && !PTApp.getInstance().isAuthenticating()) {
            loginView.setLoading(false);
            if (loginView.loginState.mode == 2) {
                // The view's context is cast to ZMActivity, so the login view must live inside
                // one.
                DialogUtils2.showErrorDialog((ZMActivity) loginView.getContext(),
                        loginView.getResources().getString(R.string.zm_alert_web_auth_failed_33814));
            }
        }
    }
}
