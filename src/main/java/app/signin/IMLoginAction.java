/*
 * Queued UI event that reacts to an IM login result sent to the login view. It logs the code and,
 * when the code is 3 and the app is not still authenticating, reports a failed login.
 */
package app.signin;

import androidx.annotation.NonNull;

import app.login.sso.SsoLoginUtils;

import com.zipow.videobox.ptapp.PTApp;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class IMLoginAction extends EventAction {
    public final LoginView2 loginView;

    public final long result;

    public IMLoginAction(LoginView2 loginView2, String str, long j) {
        super(str);
        this.loginView = loginView2;
        this.result = j;
    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        LoginView2 loginView2 = this.loginView;
        long j = this.result;
        ZMLog.g(LoginView2.TAG, "onIMLogin, result=%d", Long.valueOf(j));
        // Both conditions must hold, so code 3 during authentication does nothing.
        if (j == 3 && !PTApp.getInstance().isAuthenticating()) {
            loginView2.onLoginFailed();
        }
        String str = SsoLoginUtils.TAG;
    }
}
