package app.conf.events.signin;

import androidx.annotation.Nullable;

import com.zipow.videobox.ptapp.PTApp;

import app.login.sso.LoginErrorHandler;
import us.zoom.androidlib.app.ZMActivity;

/**
 * Signs out of an SSO sign-in.
 */
public class SsoLogoutHelper {
    /**
     * Logs out and forgets the SSO page, so the next SSO sign-in asks for the domain again. False
     * when there is no activity to sign out from; the caller then logs out plainly.
     */
    public static boolean handleSsoLogout(@Nullable ZMActivity activity) {
        if (activity == null) {
            return false;
        }
        PTApp.getInstance().logout(0);
        LoginErrorHandler.INSTANCE.vanityUrl = null;
        return true;
    }
}
