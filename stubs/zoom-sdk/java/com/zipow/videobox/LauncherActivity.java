// Stand-in for the conference SDK's LauncherActivity (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox;

public class LauncherActivity extends us.zoom.androidlib.app.ZMActivity {
    public static void continueLaunch(com.zipow.videobox.LauncherActivity p0) {
    }

    public static void E(com.zipow.videobox.LauncherActivity p0) {
    }
}
