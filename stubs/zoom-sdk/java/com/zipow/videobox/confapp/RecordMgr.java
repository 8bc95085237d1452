// Stand-in for the conference SDK's RecordMgr (native-backed, not available here):
// only the members the project calls. Whether cloud recording can start and can be controlled is
// handed in; the cloud recording it is asked to start, pause, resume and stop is kept.
package com.zipow.videobox.confapp;

public class RecordMgr {
    public boolean canStartCMR;
    public boolean canControlCMR;
    public boolean cmrInProgress;
    public boolean cmrPaused;

    public boolean canStartCMR() {
        return canStartCMR;
    }

    public boolean startCMR() {
        cmrInProgress = true;
        cmrPaused = false;
        return true;
    }

    public boolean isCMRInProgress() {
        return cmrInProgress;
    }

    public boolean isCMRPaused() {
        return cmrPaused;
    }

    public boolean canControlCMR() {
        return canControlCMR;
    }

    public boolean pauseCMR() {
        cmrPaused = cmrInProgress;
        return cmrInProgress;
    }

    public boolean resumeCMR() {
        cmrPaused = false;
        return cmrInProgress;
    }

    public boolean isRecordingInProgress() {
        return cmrInProgress;
    }

    public boolean stopRecord(boolean p0) {
        cmrInProgress = false;
        cmrPaused = false;
        return true;
    }
}
