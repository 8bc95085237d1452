// Stand-in for the conference SDK's native main board (not available here): a join URL handed to it
// starts nothing.
package com.zipow.videobox.mainboard;

public class Mainboard {
    private static final Mainboard INSTANCE = new Mainboard();

    public static Mainboard getMainboard() {
        return INSTANCE;
    }

    public void notifyUrlAction(String url) {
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
