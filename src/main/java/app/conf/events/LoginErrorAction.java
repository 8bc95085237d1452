/*
 * Event action that shows a connection-failure dialog for the login error held by the
 * LoginActivity's view. run calls j(false) on the view and reads the error info a_4. It maps the
 * error code to a message resource and shows that message through DialogUtils2.showErrorDialog at
 * most once per error info object.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.LoginActivity;
import com.zipow.videobox.login.view.LoginView;

import app.signin.DialogUtils2;
import app.login.sso.SsoLoginUtils;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class LoginErrorAction extends EventAction {
    public LoginErrorAction(LoginActivity loginActivity, String name) {
        super(name);
    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        int failedMsgId;
        LoginView mView = ((LoginActivity) iUIElement).t;
        mView.j(false);
        LoginView.c_2 errorInfo = mView.a_4;
        if (errorInfo != null) {
            int i = errorInfo.a;
            String str = SsoLoginUtils.TAG;
            // Pick the connection-failure message for the login type
            if (i != 0) {
                // Mapping: 0 selects the facebook string and 2 the google string. 11, 100, 101 and
                // 21 to 23 select the zoomus string. Any other code gives 0, which shows no
                // dialog.
                if (i == 2) {
                    failedMsgId = R.string.zm_alert_connect_google_failed_msg;
                } else if (i == 11 || i == 100 || i == 101) {
                    failedMsgId = R.string.zm_alert_connect_zoomus_failed_msg;
                } else {
                    switch (i) {
                        case 21:
                        case 22:
                        case 23:
                            failedMsgId = R.string.zm_alert_connect_zoomus_failed_msg;
                            break;
                        default:
                            failedMsgId = 0;
                            break;
                    }
                }
            } else {
                failedMsgId = R.string.zm_alert_connect_facebook_failed_msg;
            }
            // The dialog appears only while errorInfo.b is false, and b is set true before showing
            // it. Example: code 22 with b false shows the zoomus message, and a second run on the
            // same info shows nothing.
            if (!errorInfo.b && failedMsgId != 0) {
                errorInfo.b = true;
                String msg = mView.getResources().getString(failedMsgId);
                // The view's context is cast to ZMActivity to host the dialog.
                DialogUtils2.showErrorDialog((ZMActivity) mView.getContext(), msg);
            }
        }
    }
}
