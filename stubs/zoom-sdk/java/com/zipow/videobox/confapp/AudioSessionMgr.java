// Stand-in for the conference SDK's AudioSessionMgr (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp;

public class AudioSessionMgr {
    public boolean getLoudSpeakerStatus() {
        return false;
    }

    public boolean turnOnOffAudioSession(boolean p0) {
        return false;
    }

    public void setPreferedLoudSpeakerStatus(int p0) {
    }

    public void setMutebySelfFlag(boolean p0) {
    }

    public void setMutebySelfFlag(Object p0) {
    }

    public int getAudioSessionType() {
        return 0;
    }

    public com.zipow.videobox.util.ZMPolicyDataHelper.BooleanQueryResult isOriginalSoundChangable() {
        return null;
    }

    public com.zipow.videobox.util.ZMPolicyDataHelper.BooleanQueryResult isMicKeepOriInputEnabled() {
        return null;
    }

    public void setEnableMicKeepOriInput(boolean p0) {
    }
}
