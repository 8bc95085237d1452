package app.login.sso;

/**
 * Told the SSO URL that the SSO sign-in dialog built from the company domain.
 */
public interface SsoUrlCallback {
    void onSsoUrlBuilt(String ssoUrl);
}
