// Stand-in for the conference SDK's AudioSessionMgr (native-backed, not available here): only the
// members the project calls, with neutral values; whether original sound can be changed is handed in,
// keeping the mic's original input is held as set or handed in, and the session's turning on or off is kept.
package com.zipow.videobox.confapp;

public class AudioSessionMgr {
    public com.zipow.videobox.util.ZMPolicyDataHelper.BooleanQueryResult originalSoundChangable;
    public com.zipow.videobox.util.ZMPolicyDataHelper.BooleanQueryResult micKeepOriInput;
    /** Whether the audio session was last asked to turn on or off; null before any. */
    public Boolean audioSessionOn;

    public boolean getLoudSpeakerStatus() {
        return false;
    }

    public boolean turnOnOffAudioSession(boolean p0) {
        audioSessionOn = p0;
        return true;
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
        return originalSoundChangable;
    }

    public com.zipow.videobox.util.ZMPolicyDataHelper.BooleanQueryResult isMicKeepOriInputEnabled() {
        return micKeepOriInput;
    }

    public void setEnableMicKeepOriInput(boolean p0) {
        micKeepOriInput = com.zipow.videobox.util.ZMPolicyDataHelper.BooleanQueryResult.of(p0);
    }
}
