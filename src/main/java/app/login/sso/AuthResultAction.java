/*
 * Logs the auth result code captured at construction and picks one of three outcomes. A zero
 * result with real-name auth required shows a fresh phone verification dialog. A zero result
 * without it hands off to the presenter's completeAuth. Any nonzero result shows an error dialog
 * that includes the code. The real-name path and the error path both call j(false) on the
 * presenter's view first when a view is set. The activity comes from the shared LoginSession, so
 * no dialog appears while it is null.
 */
package app.login.sso;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.helpers.AppHelpers;
import app.signin.DialogUtils2;
import app.signin.PhoneVerifyFragment;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.login.view.LoginView;
import com.zipow.videobox.ptapp.PTApp;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class AuthResultAction extends EventAction {
    public final AuthPresenter owner;
    public final long resultCode;

    public AuthResultAction(AuthPresenter owner, String name, long resultCode) {
        super(name);
        this.owner = owner;
        this.resultCode = resultCode;
    }

    @Override
    public void run(@NonNull IUIElement instance) {
        AuthPresenter o = this.owner;
        long result = this.resultCode;
        ZMLog.g(AuthPresenter.TAG, AppHelpers.concatLong("handleGetAuthResult result=", result));
        if (result == 0) {
            // Only a zero result reaches this check; needRealNameAuth decides between verification
            // and finishing auth.
            if (PTApp.getInstance().needRealNameAuth()) {
                final LoginViewContract v = o.view;
                if (v != null) {
                    ((LoginView) v).j(false);
                }

                // With no activity, the view update above still happens but nothing else follows,
                // so the flow silently stops here.
                FragmentActivity activity = LoginSession.instance.activity;
                if (activity != null) {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    if (manager == null) {
                        return;
                    }

                    final String title = PhoneVerifyFragment.TAG;
                    // Any verification dialog already shown under the same tag is dismissed first,
                    // so only the new one stays on screen.
                    PhoneVerifyFragment fragment = (PhoneVerifyFragment) manager.findFragmentByTag(title);
                    if (fragment != null) {
                        fragment.dismiss();
                    }

                    PhoneVerifyFragment f = new PhoneVerifyFragment();

                    Bundle bundle = new Bundle();
                    // Both the open id and the token arguments are passed as null.
                    bundle.putString("ARG_OPEN_ID", null);
                    bundle.putString("ARG_TOKEN", null);
                    f.setArguments(bundle);

                    f.show(manager, title);
                }
            } else {
                o.completeAuth();
            }
        } else {
            LoginViewContract v2 = o.view;
            if (v2 != null) {
                ((LoginView) v2).j(false);
            }

            ZMActivity activity = LoginSession.instance.activity;
            if (activity != null) {
                // The result code fills the string's format argument, so a result of 1001 appears
                // as 1001 in the message.
                String msg = activity.getResources().getString(R.string.zm_alert_auth_error_code_msg, Long.valueOf(result));
                DialogUtils2.showErrorDialog(activity, msg);
            }
        }
    }
}
