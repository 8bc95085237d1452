// Stand-in for the conference SDK's RecordMgr (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp;

public class RecordMgr {
    public boolean canStartCMR() {
        return false;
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
