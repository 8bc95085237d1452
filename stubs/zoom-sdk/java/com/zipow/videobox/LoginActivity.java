// Stand-in for the conference SDK's LoginActivity (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox;

public class LoginActivity extends us.zoom.androidlib.app.ZMActivity {
    public void onLoginFinished() {
    }

    public com.zipow.videobox.login.view.LoginView loginView;

    public com.zipow.videobox.login.view.LoginView t;

    public static void G(android.content.Context p0, boolean p1, int p2, com.zipow.videobox.ptapp.AutoLogoffChecker.AutoLogoffInfo p3) {
    }
}
