// Stand-in for the conference SDK's IMActivity (the home of the meeting module, native-backed, not
// available here): it shows its IMView, the tabs of the module; otherwise only the members the project
// calls, with neutral values.
package com.zipow.videobox;

public class IMActivity extends us.zoom.androidlib.app.ZMActivity {
    public Object y;

    public static final String F = "F";

    public boolean G() {
        return false;
    }

    public static void S(com.zipow.videobox.RCLoginActivity p0) {
    }

    /** The home's view: the tabs of the module. */
    public com.zipow.videobox.view.IMView t;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t = new com.zipow.videobox.view.IMView(this);
        setContentView(t);
    }

    public static final String K = "K";

    public static final String P = "P";

    public static void S(us.zoom.androidlib.app.ZMActivity p0) {
    }

    public static void T(us.zoom.androidlib.app.ZMActivity p0, boolean p1, String p2, android.os.Bundle p3) {
    }
}
