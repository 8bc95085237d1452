// Stand-in for the conference SDK's native main board (not available here): a join URL handed to it
// starts nothing; whether it is initialized and its conference app created are handed in.
package com.zipow.videobox.mainboard;

public class Mainboard {
    private static final Mainboard INSTANCE = new Mainboard();

    public static Mainboard getMainboard() {
        return INSTANCE;
    }

    public void notifyUrlAction(String url) {
    }

    public boolean initialized;
    public boolean sdkConfAppCreated;

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isSDKConfAppCreated() {
        return sdkConfAppCreated;
    }

    public static String getDeviceDefaultName() {
        return null;
    }
}
