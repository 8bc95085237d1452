// Stand-in for the conference SDK's InterpretationMgr (native-backed, not available here):
// only the members the project calls, with neutral values; whether interpretation is enabled and
// started is handed in.
package com.zipow.videobox.confapp;

public class InterpretationMgr {
    public boolean enabled;
    public boolean started;

    public boolean isInterpretationEnabled() {
        return enabled;
    }

    public boolean isInterpretationStarted() {
        return started;
    }

    public boolean isInterpreter() {
        return false;
    }

    public int[] getAvailableInterpreteLansList() {
        return null;
    }

    public static final int[] LAN_RES_IDS = null;

    public static final int[] LAN_NAME_IDS = null;
}
