/*
 * Single shared instance that the login classes use to reach the current activity and their
 * registered handlers. reset unregisters the SSO handler from PTUI and detaches its view. For the
 * "china" vendor only, it also removes the dialog presenter's UI listener. It then detaches that
 * presenter's view and nulls both references, but it leaves the activity field unchanged.
 */
package app.login.sso;

import androidx.annotation.Nullable;

import com.zipow.videobox.ptapp.PTUI;

import app.ui.text.MeetingTextUtils;
import us.zoom.androidlib.app.ZMActivity;

/**
 * Holds the activity and handlers of the current login session.
 */
public class LoginSession {
    public static final LoginSession instance = new LoginSession();
    @Nullable
    public LoginErrorHandler ssoHandler;
    @Nullable
    public AuthPresenter loginDialog;
    @Nullable
    public ZMActivity activity;

    /**
     * Unregisters the session's handlers and clears them.
     */
    public void reset() {
        LoginErrorHandler handler = ssoHandler;
        if (handler != null) {
            PTUI.getInstance().removeAuthSsoHandler(handler);
            // The view is cleared through the field, which still holds the same handler as the
            // local checked above.
            ssoHandler.view = null;
        }

        AuthPresenter presenter = loginDialog;
        if (presenter != null) {
            if (MeetingTextUtils.isVendor("china")) {
                PTUI.getInstance().removePTUIListener(presenter.uiListener);
            }

            loginDialog.view = null;
        }

        ssoHandler = null;
        loginDialog = null;
    }
}
