package app.login.sso;

import androidx.annotation.Nullable;

import com.zipow.videobox.ptapp.PTUI;

/**
 * The presenter of a sign-in that needs the auth step: AuthResultAction hands it the auth result,
 * and completeAuth ends the sign-in by opening IM.
 */
public class AuthPresenter extends LoginPresenter {
    public static final String TAG = "AuthPresenter";

    /** The client-event listener of this sign-in; LoginSession.reset removes it. */
    @Nullable
    public PTUI.IPTUIListener uiListener;

    public void completeAuth() {
        SsoLoginUtils.openIMAndFinish(LoginSession.instance.activity, false);
    }
}
