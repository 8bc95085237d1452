// Stand-in for the conference SDK's LoginView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.login.view;

/**
 * Empty login view: each method does nothing or returns false, and no field is ever set.
 */
public class LoginView extends android.widget.LinearLayout implements app.login.sso.LoginViewContract {
    public LoginView(android.content.Context context) {
        super(context);
    }

    public static class LoginState {
        public boolean errorShown;

        public int mode;
    }

    public static class c_2 {
        public int a;

        public boolean b;
    }

    public void setLoading(boolean p0) {
    }

    public android.widget.EditText emailInput;

    public android.widget.EditText passwordInput;

    public boolean isLoginInProgress() {
        return false;
    }

    public com.zipow.videobox.login.view.LoginView.LoginState loginState;

    public void j(boolean p0) {
    }

    public com.zipow.videobox.login.view.LoginView.c_2 a_4;

    public static String TAG = "LoginView";

    public boolean e() {
        return false;
    }

    public void g(String p0) {
    }
}
