// Stand-in for the conference SDK's IPCHelper (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.util;

public class IPCHelper {
    private static final com.zipow.videobox.util.IPCHelper INSTANCE = new com.zipow.videobox.util.IPCHelper();

    public static com.zipow.videobox.util.IPCHelper getInstance() {
        return INSTANCE;
    }

    public void notifyLeaveAndPerformAction(int p0, int p1) {
    }

    public void notifyLeaveAndPerformAction(int p0, int p1, int p2) {
    }
}
