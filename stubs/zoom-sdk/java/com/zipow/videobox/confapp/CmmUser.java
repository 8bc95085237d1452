// Stand-in for the conference SDK's CmmUser (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp;

public class CmmUser {
    // One meeting user's data, handed in by a test; left unset, the user is an unnamed attendee.
    public String screenName;
    public int nodeId;
    public boolean host;
    public boolean coHost;
    public boolean canActAsCoHost;
    public boolean raiseHand;
    public com.zipow.videobox.confapp.ConfAppProtos.CmmAudioStatus audioStatus;

    public boolean inSilentMode() {
        return false;
    }

    public boolean isH323User() {
        return false;
    }

    public boolean isViewOnlyUserCanTalk() {
        return false;
    }

    public boolean isViewOnlyUser() {
        return false;
    }

    public boolean isPureCallInUser() {
        return false;
    }

    public boolean isMMRUser() {
        return false;
    }

    public String getUserGUID() {
        return null;
    }

    public com.zipow.videobox.confapp.ConfAppProtos.CmmAudioStatus getAudioStatusObj() {
        return audioStatus;
    }

    public int getNodeId() {
        return nodeId;
    }

    public boolean isGuest() {
        return false;
    }

    public com.zipow.videobox.confapp.ConfAppProtos.CmmVideoStatus getVideoStatusObj() {
        return null;
    }

    public boolean isHost() {
        return host;
    }

    public boolean isCoHost() {
        return coHost;
    }

    public boolean isBOModerator() {
        return false;
    }

    public boolean isHostCoHost() {
        return host || coHost;
    }

    public String getScreenName() {
        return screenName;
    }

    public boolean getRaiseHandState() {
        return raiseHand;
    }

    public boolean isSharingPureComputerAudio() {
        return false;
    }

    public boolean isInterpreter() {
        return false;
    }

    public long getRaiseHandTimestamp() {
        return 0;
    }

    public void getUserFBID() {
    }

    public boolean isInAttentionMode() {
        return false;
    }

    public String getSmallPicPath() {
        return null;
    }

    public boolean isLeavingSilentMode() {
        return false;
    }

    public boolean getAttendeeID() {
        return false;
    }

    public String getEmail() {
        return null;
    }

    public boolean canRecord() {
        return false;
    }

    public boolean videoCanMuteByHost() {
        return false;
    }

    public boolean videoCanUnmuteByHost() {
        return false;
    }

    public long getClientCapability() {
        return 0;
    }

    public boolean isNoAudioClientUser() {
        return false;
    }

    public boolean isBoundTelClientUser() {
        return false;
    }

    public boolean isNoHostUser() {
        return false;
    }

    public boolean canActAsCoHost() {
        return canActAsCoHost;
    }

    public boolean canActAsCCEditor() {
        return false;
    }

    public boolean canEditCC() {
        return false;
    }

    public boolean supportSwitchCam() {
        return false;
    }

    public boolean clientOSSupportRecord() {
        return false;
    }

    public String getUserZoomID() {
        return null;
    }

    public com.zipow.videobox.confapp.ConfAppProtos.CmmShareStatus shareStatus;

    public com.zipow.videobox.confapp.ConfAppProtos.CmmShareStatus getShareStatusObj() {
        return shareStatus;
    }
}
