// Stand-in for the conference SDK's CmmUser (native-backed, not available here): only the members
// the project calls, holding one user's data as handed in (neutral when unset); the user is in silent
// mode while ConfMgr holds them on hold.
package com.zipow.videobox.confapp;

/**
 * Holds the user's data in public fields, or returns fixed false, zero or null, rather than
 * reading the native core as the SDK's class does. inSilentMode asks ConfMgr whether this very
 * object is on hold, and isHostCoHost is true when either host or coHost is set.
 */
public class CmmUser {
    // One meeting user's data, handed in by a test; left unset, the user is an unnamed attendee.
    public String screenName;
    public int nodeId;
    public boolean host;
    public boolean coHost;
    public boolean canActAsCoHost;
    public boolean raiseHand;
    public com.zipow.videobox.confapp.ConfAppProtos.CmmAudioStatus audioStatus;
    public com.zipow.videobox.confapp.ConfAppProtos.CmmVideoStatus videoStatus;
    public long clientCapability;
    public boolean videoCanMuteByHost;
    public boolean videoCanUnmuteByHost;
    public boolean canRecord;
    public boolean clientOSSupportRecord;
    public boolean canEditCC;
    public boolean canActAsCCEditor;
    public boolean supportSwitchCam;
    public boolean pureCallInUser;
    public boolean noAudioClientUser;
    public boolean boundTelClientUser;
    public boolean viewOnlyUserCanTalk;
    public boolean inAttentionMode;

    public boolean inSilentMode() {
        return ConfMgr.getInstance().isUserOnHold(this);
    }

    public boolean isH323User() {
        return false;
    }

    public boolean isViewOnlyUserCanTalk() {
        return viewOnlyUserCanTalk;
    }

    public boolean isViewOnlyUser() {
        return false;
    }

    public boolean isPureCallInUser() {
        return pureCallInUser;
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
        return videoStatus;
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
        return inAttentionMode;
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
        return canRecord;
    }

    public boolean videoCanMuteByHost() {
        return videoCanMuteByHost;
    }

    public boolean videoCanUnmuteByHost() {
        return videoCanUnmuteByHost;
    }

    public long getClientCapability() {
        return clientCapability;
    }

    public boolean isNoAudioClientUser() {
        return noAudioClientUser;
    }

    public boolean isBoundTelClientUser() {
        return boundTelClientUser;
    }

    public boolean isNoHostUser() {
        return false;
    }

    public boolean canActAsCoHost() {
        return canActAsCoHost;
    }

    public boolean canActAsCCEditor() {
        return canActAsCCEditor;
    }

    public boolean canEditCC() {
        return canEditCC;
    }

    public boolean supportSwitchCam() {
        return supportSwitchCam;
    }

    public boolean clientOSSupportRecord() {
        return clientOSSupportRecord;
    }

    public String getUserZoomID() {
        return null;
    }

    public com.zipow.videobox.confapp.ConfAppProtos.CmmShareStatus shareStatus;

    public com.zipow.videobox.confapp.ConfAppProtos.CmmShareStatus getShareStatusObj() {
        return shareStatus;
    }
}
