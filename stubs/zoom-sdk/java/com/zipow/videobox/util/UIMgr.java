// Stand-in for the conference SDK's UIMgr (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.util;

public class UIMgr {
    public static boolean isLargeMode(us.zoom.androidlib.app.ZMActivity p0) {
        return false;
    }

    public static boolean isLargeMode(com.zipow.videobox.ConfActivityNormal p0) {
        return false;
    }

    public static boolean isLargeMode(androidx.fragment.app.FragmentActivity p0) {
        return false;
    }
}
