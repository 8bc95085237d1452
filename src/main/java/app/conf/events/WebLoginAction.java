/*
 * Handles a web login result for LoginActivity. Result 0 counts as success: for email login on
 * Android M or later with fingerprint support, it stores the encrypted user name and password in
 * FingerprintOption, then resets two preferences and opens IM. Any other result goes first to
 * LoginErrorHandler's interceptor, then to its fallback. If neither handles it and a login is in
 * progress, the session is logged out or handed to SSO logout and loading stops. The error then
 * goes to an open LoginErrorFragment, or else to a one-time error dialog.
 */
package app.conf.events;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zipow.videobox.FingerprintOption;
import com.zipow.videobox.LoginActivity;
import com.zipow.videobox.login.view.LoginView;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.util.LoginUtil;
import com.zipow.videobox.util.PreferenceUtil;

import app.conf.events.login.LoginErrorFragment;
import app.signin.DialogUtils2;
import app.conf.events.signin.SsoLogoutHelper;
import app.conf.events.signin.sso.LoginErrorFallback;
import app.login.sso.LoginErrorHandler;
import app.conf.events.signin.sso.LoginErrorInterceptor;
import app.login.sso.SsoLoginUtils;
import common.android.kit.text.SignatureHelper;
import app.util.StringUtil;
import platform.OsUtil;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.FingerprintUtil;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class WebLoginAction extends EventAction {
    public final long loginResult;

    public WebLoginAction(LoginActivity f, String title, long loginResult) {
        super(title);
        this.loginResult = loginResult;
    }

    @Override
    public void run(@NonNull IUIElement target) {
        LoginActivity ui = (LoginActivity) target;
        long result = loginResult;
        LoginView loginView = ui.loginView;
        String tag = LoginView.TAG;
        // Starts true and turns false for any login mode other than 100.
        boolean isEmailLogin = true;
        ZMLog.info(tag, "onWebLogin, result=%d", result);
        if (result == 0L) {
            if (loginView.loginState.mode != 100) {
                isEmailLogin = false;
            }
            // Keep the entered credentials, encrypted, for fingerprint sign-in
            if (isEmailLogin && OsUtil.isAtLeastM() && new FingerprintUtil((ZMActivity) loginView.getContext()).isSupported()) {
                String userName = loginView.emailInput.getText().toString();
                int passwordLength = loginView.passwordInput.length();
                // Needs both a non-empty user name and a password of at least one character.
                if (!StringUtil.isEmptyOrNull(userName) && passwordLength > 0) {
                    FingerprintOption option = FingerprintOption.load();
                    // A missing saved option is replaced by a new one, so a first fingerprint
                    // setup still saves.
                    if (option == null) {
                        option = new FingerprintOption();
                    }
                    Context context = loginView.getContext();
                    if (context != null) {
                        Context appContext = context.getApplicationContext();
                        if (appContext != null) {
                            byte[] passwordBytes = SsoLoginUtils.getPasswordUtf8Bytes(loginView.passwordInput);
                            // Both values are encrypted with the package name as the extra
                            // argument; nothing is saved unless both results are non-empty, so
                            // only a full pair is ever written.
                            String encryptedUser = SignatureHelper.encryptString(appContext, userName, appContext.getPackageName());
                            String encryptedPassword = SignatureHelper.encryptBytes(appContext, passwordBytes, appContext.getPackageName());
                            if (!StringUtil.isEmptyOrNull(encryptedUser) && !StringUtil.isEmptyOrNull(encryptedPassword)) {
                                option.encryptedUser = encryptedUser;
                                option.encryptedPassword = encryptedPassword;
                                option.save();
                            }
                        }
                    }
                }
            }
            PreferenceUtil.saveBooleanValue("timed_chat", false);
            PreferenceUtil.saveBooleanValue("out_of_storage_alert", false);
            SsoLoginUtils.openIMAndFinish(loginView.getContext(), isEmailLogin);
        } else {
            LoginErrorHandler handler = LoginErrorHandler.INSTANCE;
            LoginErrorInterceptor interceptor = handler.interceptor;
            boolean handled;
            // The interceptor gets the first chance; the fallback is asked only when there is no
            // interceptor or it declines, and a missing fallback leaves the result unhandled.
            if (interceptor == null || !interceptor.handle(result)) {
                LoginErrorFallback fallback = handler.fallback;
                handled = fallback != null && fallback.handle(result);
            } else {
                handled = true;
            }
            if (!handled) {
                int errorCode = (int) result;
                // When a restricted-login dialog is shown here, the generic error dialog below is
                // suppressed.
                boolean restrictedDialogShown = LoginUtil.ShowRestrictedLoginErrorDlg(errorCode, false);
                if (loginView.isLoginInProgress()) {
                    // The login type is read before logout and later chooses the error message
                    // variant.
                    int ptLoginType = PTApp.getInstance().getPTLoginType();
                    PTApp.getInstance().setRencentJid("");
                    // For SSO login types SsoLogoutHelper gets the first chance; a plain logout
                    // happens when the type is not SSO or the helper returns false.
                    if (!SsoLoginUtils.isSsoLoginType(PTApp.getInstance().getPTLoginType())
                            || !SsoLogoutHelper.handleSsoLogout((ZMActivity) loginView.getContext())) {
                        ZMLog.info(tag, "onWebLogin, logout result=%d", result);
                        PTApp.getInstance().logout(0);
                    }
                    loginView.setLoading(false);
                    Fragment fragment = ((ZMActivity) loginView.getContext()).getSupportFragmentManager()
                            .findFragmentByTag(LoginErrorFragment.class.getName());
                    // An open LoginErrorFragment receives the code instead of a dialog; result 407
                    // with no such fragment shows nothing and leaves the mode unchanged.
                    if (fragment != null) {
                        ((LoginErrorFragment) fragment).onWebLoginError(errorCode);
                    } else if (result != 407L) {
                        // A login type of 11 selects a different variant of the error message.
                        String message = SsoLoginUtils.getAuthErrorMessage(loginView.getContext(), result, ptLoginType == 11);
                        LoginView.LoginState state = loginView.loginState;
                        // errorShown makes the dialog and this second logout attempt happen at
                        // most once per login state.
                        if (!state.errorShown) {
                            state.errorShown = true;
                            if (!SsoLoginUtils.isSsoLoginType(PTApp.getInstance().getPTLoginType())
                                    || !SsoLogoutHelper.handleSsoLogout((ZMActivity) loginView.getContext())) {
                                ZMLog.info(tag, "onWebLogin, logout result=%d", result);
                                PTApp.getInstance().logout(0);
                            }
                            if (!restrictedDialogShown) {
                                DialogUtils2.showErrorDialog((ZMActivity) loginView.getContext(), message);
                            }
                        }
                        // Mode 102 is set even when the error had already been shown.
                        loginView.loginState.mode = 102;
                    }
                }
            }
        }
    }

}
