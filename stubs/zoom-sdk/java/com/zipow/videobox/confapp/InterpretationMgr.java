// Stand-in for the conference SDK's InterpretationMgr (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp;

public class InterpretationMgr {
    public boolean isInterpretationEnabled() {
        return false;
    }

    public boolean isInterpretationStarted() {
        return false;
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
