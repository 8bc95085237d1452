// Stand-in for the conference SDK's WelcomeActivity (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox;

public class WelcomeActivity extends us.zoom.androidlib.app.ZMActivity {
    public void I(int p0) {
    }

    public static final String L = "L";

    public void J() {
    }

    public boolean D;

    public void H(boolean p0) {
    }

    public android.view.View u;

    public android.view.View v;

    public static void show(androidx.fragment.app.FragmentActivity p0, boolean p1, boolean p2, Object p3, Object p4) {
    }
}
