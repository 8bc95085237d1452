// Stand-in for the conference SDK's Mainboard (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.mainboard;

public class Mainboard {
    public static com.zipow.videobox.mainboard.Mainboard getMainboard() {
        return null;
    }

    public boolean isInitialized() {
        return false;
    }

    public boolean isSDKConfAppCreated() {
        return false;
    }

    public static String getDeviceDefaultName() {
        return null;
    }
}
