// Stand-in for the conference SDK's RCLoginActivity (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox;

public class RCLoginActivity extends us.zoom.androidlib.app.ZMActivity {
    public Object E;

    public void K() {
    }

    public static final String F = "F";

    public void I(boolean p0) {
    }

    public boolean D;
}
