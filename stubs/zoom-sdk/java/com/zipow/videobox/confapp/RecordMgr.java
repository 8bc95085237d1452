// Stand-in for the conference SDK's RecordMgr (native-backed, not available here):
// only the members the project calls, with neutral values; whether cloud recording can start is handed in.
package com.zipow.videobox.confapp;

public class RecordMgr {
    public boolean canStartCMR;

    public boolean canStartCMR() {
        return canStartCMR;
    }

    public boolean startCMR() {
        return false;
    }

    public boolean isCMRInProgress() {
        return false;
    }

    public boolean isCMRPaused() {
        return false;
    }

    public boolean canControlCMR() {
        return false;
    }

    public boolean pauseCMR() {
        return false;
    }

    public boolean resumeCMR() {
        return false;
    }

    public boolean isRecordingInProgress() {
        return false;
    }

    public boolean stopRecord(boolean p0) {
        return false;
    }
}
