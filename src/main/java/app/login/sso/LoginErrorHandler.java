package app.login.sso;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zipow.videobox.login.view.LoginView;

import app.chat.thread.SsoLoginDialog;
import app.conf.events.signin.sso.LoginErrorFallback;
import app.conf.events.signin.sso.LoginErrorInterceptor;
import us.zoom.androidlib.app.ZMActivity;

/**
 * The SSO sign-in of the login session: it takes the SSO URL built from the company domain and goes
 * on with the sign-in at that page. Web-login errors are offered to the interceptor, then to the
 * fallback, before the default handling (WebLoginAction).
 */
public class LoginErrorHandler extends LoginPresenter implements SsoUrlCallback {
    public static final LoginErrorHandler INSTANCE = new LoginErrorHandler();

    @Nullable
    public LoginErrorInterceptor interceptor;
    @Nullable
    public LoginErrorFallback fallback;
    /** The SSO page the sign-in goes on at. */
    @Nullable
    public String vanityUrl;

    @Override
    public void onSsoUrlBuilt(String ssoUrl) {
        ZMActivity activity = LoginSession.instance.activity;
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(ssoUrl)) {
            // No domain was entered: the SSO dialog shows its domain error.
            Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(SsoLoginDialog.class.getName());
            if (dialog != null) {
                ((SsoLoginDialog) dialog).showDomainError(0);
            }
            return;
        }
        vanityUrl = ssoUrl;
        if (view != null) {
            ((LoginView) view).j(true);
        }
        // The company's SSO page opens in the browser.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ssoUrl)));
    }
}
