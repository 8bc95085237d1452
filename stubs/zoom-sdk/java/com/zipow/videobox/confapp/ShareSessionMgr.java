// Stand-in for the conference SDK's ShareSessionMgr (native-backed, not available here): only the
// members the project calls, holding the share's state as handed in (neutral when unset); the
// annotation settings are held as set, and the requests to stop a computer-audio share are kept.
package com.zipow.videobox.confapp;

public class ShareSessionMgr {
    public int shareStatus;
    public boolean senderSupportAnnotation;
    public boolean attendeeAnnotationDisabled;
    public boolean showAnnotatorName;
    public boolean viewingPureComputerAudio;
    public long pureComputerAudioSharingUserID;
    /** The node ids whose computer-audio share the user asked to stop. */
    public final java.util.List<Long> audioShareStops = new java.util.ArrayList<>();

    public int getShareStatus() {
        return shareStatus;
    }

    public boolean isVideoSharingInProgress() {
        return false;
    }

    public boolean presenterIsSharingAudio() {
        return false;
    }

    public boolean senderSupportAnnotation(long p0) {
        return senderSupportAnnotation;
    }

    public boolean isAttendeeAnnotationDisabledForMySharedContent() {
        return attendeeAnnotationDisabled;
    }

    public boolean isShowAnnotatorName() {
        return showAnnotatorName;
    }

    public void EnableShowAnnotatorName(boolean p0) {
        showAnnotatorName = p0;
    }

    public void DisableAttendeeAnnotationForMySharedContent(boolean p0) {
        attendeeAnnotationDisabled = p0;
    }

    public boolean hasRemoteControlPrivilegeWithUserId(int p0) {
        return false;
    }

    public long getPureComputerAudioSharingUserID() {
        return pureComputerAudioSharingUserID;
    }

    public boolean isViewingPureComputerAudio() {
        return viewingPureComputerAudio;
    }

    public void requestToStopPureComputerAudioShare(long p0) {
        audioShareStops.add(p0);
    }
}
