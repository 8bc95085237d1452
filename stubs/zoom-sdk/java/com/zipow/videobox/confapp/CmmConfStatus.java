// Stand-in for the conference SDK's running-meeting status (native-backed, not available here).
package com.zipow.videobox.confapp;

/**
 * Returns fixed neutral values where the SDK's native-backed status asks the meeting. isHost and
 * hasHostinMeeting read test-set fields, and isMyself matches ConfMgr's myself by node id, giving
 * false without one.
 */
public class CmmConfStatus {
    // Whether I host the running meeting and whether a host is in it, handed in by a test; left unset, no.
    public boolean host;
    public boolean hostInMeeting;

    public boolean startCallOut(String p0) {
        return false;
    }

    public boolean isWatermarkOn() {
        return false;
    }

    public boolean isAllowParticipantRename() {
        return false;
    }

    public boolean isMyself(long p0) {
        CmmUser myself = ConfMgr.getInstance().getMyself();
        return myself != null && myself.getNodeId() == p0;
    }

    public boolean canIAdmitOthersWhenNoHost() {
        return false;
    }

    public boolean hangUp() {
        return false;
    }

    public boolean isLiveOn() {
        return false;
    }

    public int getLiveChannelsCount() {
        return 0;
    }

    public boolean isLiveChannelsOn(int p0) {
        return false;
    }

    public String getLiveChannelsName(int p0) {
        return null;
    }

    public String getLiveChannelUrL(int p0) {
        return null;
    }

    public int getAttendeeVideoLayoutMode() {
        return 0;
    }

    public void setLiveLayoutMode(boolean p0) {
    }

    public boolean isCallOutInProgress() {
        return false;
    }

    public boolean isConfLocked() {
        return false;
    }

    public boolean isSameUser(long p0, long p1) {
        return p0 == p1;
    }

    public boolean isVerifyingMyGuestRole() {
        return false;
    }

    public boolean isDialIn() {
        return false;
    }

    public boolean hasHostinMeeting() {
        return hostInMeeting;
    }

    public int getLiveTranscriptionStatus() {
        return 0;
    }

    public boolean isCMRInConnecting() {
        return false;
    }

    public void changeAttendeeChatPriviledge(int p0) {
    }

    public boolean isHost() {
        return host;
    }

    public boolean isBOModerator() {
        return false;
    }

    public boolean isStartVideoDisabled() {
        return false;
    }

    public int getAttendeeChatPriviledge() {
        return 0;
    }
}
