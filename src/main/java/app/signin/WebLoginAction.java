/*
 * Queued UI event that handles a web login result for the login view. On success it clears two
 * stored flags and hands off to IM through the SSO helper. On failure it reports the failure,
 * clears the recent JID, logs out, and may show an error message.
 */
package app.signin;

import androidx.annotation.NonNull;

import app.login.sso.SsoLoginUtils;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.util.PreferenceUtil;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class WebLoginAction extends EventAction {
    public final LoginView2 loginView;

    public final long result;

    public WebLoginAction(LoginView2 loginView2, String str, long j) {
        super(str);
        this.loginView = loginView2;
        this.result = j;
    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        LoginView2 loginView2 = this.loginView;
        long j = this.result;
        ZMLog.g(LoginView2.TAG, "onWebLogin, result=%d", Long.valueOf(j));
        if (j == 0) {
            // Both flags are reset to false before IM opens; the return skips the failure path.
            PreferenceUtil.saveBooleanValue("timed_chat", false);
            PreferenceUtil.saveBooleanValue("out_of_storage_alert", false);
            SsoLoginUtils.openIMAndFinish(loginView2.getContext(), false);
            return;
        }
        loginView2.onLoginFailed();
        PTApp.getInstance().setRencentJid("");
        PTApp.getInstance().logout(0);
        // Code 407 shows no message dialog; any other failure shows the auth error text, but only
        // if the view still has an activity.
        if (j != 407) {
            ZMActivity zMActivity = (ZMActivity) loginView2.getActivity();
            if (zMActivity != null) {
                DialogUtils2.showMessage(zMActivity, SsoLoginUtils.getAuthErrorMessage(zMActivity, j, false));
            }
        }
    }
}
