// Stand-in for the conference SDK's IncomingCallManager (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.ptapp;

public class IncomingCallManager {
    private static final com.zipow.videobox.ptapp.IncomingCallManager INSTANCE = new com.zipow.videobox.ptapp.IncomingCallManager();

    public static com.zipow.videobox.ptapp.IncomingCallManager getInstance() {
        return INSTANCE;
    }

    public void onCallTimeout() {
    }
}
