// Stand-in for the conference SDK's VideoSessionMgr (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp;

public class VideoSessionMgr {
    public boolean hideNoVideoUserInWallView() {
        return false;
    }

    public boolean isPreviewing() {
        return false;
    }

    public boolean stopPreviewDevice(long p0) {
        return false;
    }

    public boolean neverConfirmVideoPrivacyWhenJoinMeeting() {
        return false;
    }

    public void setNeverConfirmVideoPrivacyWhenJoinMeeting(boolean p0) {
    }

    public void setLeadShipMode(boolean p0, long p1) {
    }

    public void handleFECCCmd(int p0, long p1) {
    }

    public boolean isLeaderofLeadMode(long p0) {
        return false;
    }

    public boolean canControlltheCam(long p0) {
        return false;
    }

    public void destroyVideoUnit(com.zipow.videobox.confapp.VideoUnit p0) {
    }
}
