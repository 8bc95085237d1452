/*
 * Base for login presenters, holding an optional view and shared helpers that report through it.
 * handleErrorCode claims code 2011 and returns false for every other code so the caller can handle
 * it. For 2011, when the view's e() is true and an activity exists, it dismisses any SSO login
 * dialog, clears the recent jid, logs out, calls j(false) on the view, and offers a cancelable
 * login mode dialog. The message helpers resolve a string resource through the session activity
 * and pass the text to the view's g().
 */
package app.login.sso;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.chat.thread.SsoLoginDialog;
import app.signin.LoginModeDialog;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.login.view.LoginView;
import com.zipow.videobox.ptapp.PTApp;

/**
 * Handles login presentation.
 */
public abstract class LoginPresenter {
    @Nullable
    public LoginViewContract view;

    public boolean handleErrorCode(long errorCode) {
        // 2011 logs the user out and lets them choose a login mode again
        if (errorCode == 0x7db) {
            // When the view is null or e() is false, nothing is done, yet the code still counts as
            // handled and true is returned.
            if (view != null && ((LoginView) view).e()) {
                FragmentActivity activity = LoginSession.instance.activity;
                if (activity == null) {
                    // Without an activity, true is returned before the logout, so the session
                    // stays logged in.
                    return true;
                }

                // Dismiss sso login dialog first
                Fragment ssoLoginDialog = activity.getSupportFragmentManager().findFragmentByTag(SsoLoginDialog.class.getName());
                if (ssoLoginDialog != null) {
                    ((SsoLoginDialog) ssoLoginDialog).dismiss();
                }

                PTApp.getInstance().setRencentJid("");
                PTApp.getInstance().logout(0);
                // The view field is read again into a local and null-checked before j(false) is
                // called.
                LoginViewContract currentView = view;
                if (currentView != null) {
                    ((LoginView) currentView).j(false);
                }

                Bundle args = new Bundle();
                // Mode 2 is passed to LoginModeDialog as its "mode" argument.
                args.putInt("mode", 2);
                LoginModeDialog dialog = new LoginModeDialog();
                dialog.setArguments(args);
                dialog.setCancelable(true);
                dialog.show(activity.getSupportFragmentManager(), LoginModeDialog.class.getName());

            }

            return true;
        }

        return false;
    }

    public void showMessage(@StringRes int stringResId) {
        // Both message helpers do nothing when the session has no activity or this presenter has
        // no view.
        Context context = LoginSession.instance.activity;
        if (context == null) {
            return;
        }

        if (view != null) {
            String msg = context.getResources().getString(stringResId);
            ((LoginView) view).g(msg);
        }
    }

    /**
     * Shows the network disconnected message on the login view.
     */
    public void showNetworkError() {
        Context context = LoginSession.instance.activity;
        if (context == null) {
            return;
        }

        if (view != null) {
            String msg = context.getResources().getString(R.string.zm_alert_network_disconnected);
            ((LoginView) view).g(msg);
        }
    }
}
