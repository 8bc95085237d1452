// Stand-in for the conference SDK's ShareSessionMgr (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp;

public class ShareSessionMgr {
    public int getShareStatus() {
        return 0;
    }

    public boolean isVideoSharingInProgress() {
        return false;
    }

    public boolean presenterIsSharingAudio() {
        return false;
    }

    public boolean senderSupportAnnotation(long p0) {
        return false;
    }

    public boolean isAttendeeAnnotationDisabledForMySharedContent() {
        return false;
    }

    public boolean isShowAnnotatorName() {
        return false;
    }

    public void EnableShowAnnotatorName(boolean p0) {
    }

    public void DisableAttendeeAnnotationForMySharedContent(boolean p0) {
    }

    public boolean hasRemoteControlPrivilegeWithUserId(int p0) {
        return false;
    }

    public long getPureComputerAudioSharingUserID() {
        return 0;
    }

    public boolean isViewingPureComputerAudio() {
        return false;
    }

    public void requestToStopPureComputerAudioShare(long p0) {
    }
}
