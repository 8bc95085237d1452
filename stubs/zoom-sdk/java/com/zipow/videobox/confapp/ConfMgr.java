// Stand-in for the conference SDK's meeting manager (native-backed, not available here): no meeting
// runs without the SDK, so there is no conference context.
package com.zipow.videobox.confapp;

public class ConfMgr {
    private static final ConfMgr INSTANCE = new ConfMgr();

    public static ConfMgr getInstance() {
        return INSTANCE;
    }

    public CmmConfContext getConfContext() {
        return null;
    }

    public CmmConfStatus getConfStatusObj() {
        return null;
    }

    public boolean leaveConference() {
        return false;
    }
}
