// Stand-in for the conference SDK's running-meeting context (native-backed, not available here):
// only the members the project calls; the meeting item, passcode, encryption, app parameters and the
// meeting's kind and options are held as given; it is in silent mode while myself is held on hold.
package com.zipow.videobox.confapp;

/**
 * Answers from public fields a test sets, or from fixed false, zero or null, where the SDK's
 * native-backed context asks the running meeting. inSilentMode instead checks whether ConfMgr
 * holds the current user on hold, so it is false while ConfMgr has no myself.
 */
public class CmmConfContext {
    // The meeting's options, handed in by a test; left unset, the meeting offers neither.
    public boolean meetingSupportSilentMode;
    public boolean waitingListUponEntry;
    public boolean mmrSupportWaitingRoomMsg;
    public com.zipow.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto meetingItem;
    public String rawMeetingPassword;
    public int confEncryptionAlg;
    public final android.os.Bundle appContextParams = new android.os.Bundle();
    // Whether the meeting is a call, why it was launched, whether I first hosted it, and its number.
    public boolean call;
    public int launchReason;
    public boolean orginalHost;
    public long confNumber;
    // Whether the meeting is a webinar or an instant meeting, its 1:1 buddy's name, and its options.
    public boolean webinar;
    public boolean instantMeeting;
    public String oneOnOneBuddyScreenName;
    public boolean bindTelephoneUserEnable;
    public boolean unbindTelephoneUserEnable;
    public boolean closedCaptionOn;
    public boolean canActAsCCEditor;
    public boolean meetingSupportCameraControl;
    public boolean liveTranscriptionFeatureOn;
    public boolean mmrSupportViewOnlyClient;

    public boolean inSilentMode() {
        CmmUser myself = ConfMgr.getInstance().getMyself();
        return myself != null && myself.inSilentMode();
    }

    public boolean isLeaveAssignNewHostEnabled() {
        return false;
    }

    public boolean isAudioOnlyMeeting() {
        return false;
    }

    public boolean isShareOnlyMeeting() {
        return false;
    }

    public boolean isCall() {
        return call;
    }

    public com.zipow.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto getMeetingItem() {
        return meetingItem;
    }

    public boolean isPTLogin() {
        return false;
    }

    public int getLaunchReason() {
        return launchReason;
    }

    public android.os.Bundle getAppContextParams() {
        return appContextParams;
    }

    public String getPhoneCallInNumber() {
        return null;
    }

    public String getTollFreeCallInNumber() {
        return null;
    }

    public boolean isHighlightGuestFeatureEnabled() {
        return false;
    }

    public boolean amIGuest() {
        return false;
    }

    public int getParticipantLimit() {
        return 0;
    }

    public com.zipow.videobox.ptapp.MeetingInfoProtos.UserPhoneInfoList getUserPhoneInfos() {
        return null;
    }

    public boolean isSupportConfidentialWaterMarker() {
        return false;
    }

    public String getConfidentialWaterMarker() {
        return null;
    }

    public int getDisableSendVideoReason() {
        return 0;
    }

    public long getConfOption() {
        return 0;
    }

    public Object getOldMuteMyselfFlag(long p0) {
        return null;
    }

    public boolean notSupportVoIP() {
        return false;
    }

    public boolean isDirectShareClient() {
        return false;
    }

    public boolean isInVideoCompanionMode() {
        return false;
    }

    public boolean isWebinar() {
        return webinar;
    }

    public boolean isMMRSupportWaitingRoomMsg() {
        return mmrSupportWaitingRoomMsg;
    }

    public boolean supportPutUserinWaitingListUponEntryFeature() {
        return waitingListUponEntry;
    }

    public boolean isChatOff() {
        return false;
    }

    public boolean isPrivateChatOFF() {
        return false;
    }

    public int getConfEncryptionAlg() {
        return confEncryptionAlg;
    }

    public boolean isQANDAOFF() {
        return false;
    }

    public boolean canUpgradeThisFreeMeeting() {
        return false;
    }

    public boolean getOrginalHost() {
        return orginalHost;
    }

    public String get1On1BuddyScreeName() {
        return oneOnOneBuddyScreenName;
    }

    public boolean isInstantMeeting() {
        return instantMeeting;
    }

    public String getMyScreenName() {
        return null;
    }

    public String getMyEmail() {
        return null;
    }

    public long getConfNumber() {
        return confNumber;
    }

    public boolean needRemindLoginWhenInWaitingRoom() {
        return false;
    }

    public boolean isVideoOn() {
        return false;
    }

    public boolean isLiveTranscriptionFeatureOn() {
        return liveTranscriptionFeatureOn;
    }

    public boolean isClosedCaptionOn() {
        return closedCaptionOn;
    }

    public boolean needPromptStartRecordingDisclaimer() {
        return false;
    }

    public com.zipow.videobox.confapp.CustomizeInfo getStartRecordingDisclaimer() {
        return null;
    }

    public boolean isAutoCMRForbidManualStop() {
        return false;
    }

    public boolean isMeetingSupportSilentMode() {
        return meetingSupportSilentMode;
    }

    public String getRawMeetingPassword() {
        return rawMeetingPassword;
    }

    public int getDcRegionMsgType() {
        return 0;
    }

    public String getDcRegionMsgString(int p0) {
        return null;
    }

    public int getMyRole() {
        return 0;
    }

    public String getMeetingId() {
        return null;
    }

    public String getJoinMeetingUrlForInviteCopy(String p0) {
        return null;
    }

    public boolean isMMRSupportViewOnlyClient() {
        return mmrSupportViewOnlyClient;
    }

    public boolean isBindTelephoneUserEnable() {
        return bindTelephoneUserEnable;
    }

    public boolean isUnbindTelephoneUserEnable() {
        return unbindTelephoneUserEnable;
    }

    public boolean canActAsCCEditor() {
        return canActAsCCEditor;
    }

    public boolean isMeetingSupportCameraControl() {
        return meetingSupportCameraControl;
    }

    public boolean isAuthLocalRecordDisabled() {
        return false;
    }

    public boolean isLocalRecordDisabled() {
        return false;
    }

    public boolean isRecordDisabled() {
        return false;
    }
}
