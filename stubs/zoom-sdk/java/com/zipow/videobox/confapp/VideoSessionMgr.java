// Stand-in for the conference SDK's VideoSessionMgr (native-backed, not available here): only the
// members the project calls, with neutral values; the spotlighted user is held as set or handed in,
// the cameras I control as handed in, and the camera-control commands sent are kept.
package com.zipow.videobox.confapp;

public class VideoSessionMgr {
    /** The node id of the user whose video is spotlighted, null while none is. */
    public Long leader;
    public final java.util.Set<Long> controlledCams = new java.util.HashSet<>();
    /** The camera-control commands sent, each as {command, node id}. */
    public final java.util.List<long[]> feccCmds = new java.util.ArrayList<>();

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
        leader = p0 ? Long.valueOf(p1) : null;
    }

    public void handleFECCCmd(int p0, long p1) {
        feccCmds.add(new long[]{p0, p1});
    }

    public boolean isLeaderofLeadMode(long p0) {
        return leader != null && leader == p0;
    }

    public boolean canControlltheCam(long p0) {
        return controlledCams.contains(p0);
    }

    public void destroyVideoUnit(com.zipow.videobox.confapp.VideoUnit p0) {
    }
}
