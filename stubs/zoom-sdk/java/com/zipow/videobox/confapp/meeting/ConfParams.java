// Stand-in for the conference SDK's ConfParams (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp.meeting;

public class ConfParams {
    public boolean isMeetingIdTextDisabled() {
        return false;
    }

    public boolean isInviteDisabled() {
        return false;
    }

    public boolean isShowUnmuteConfirm() {
        return false;
    }

    public boolean isDisconnectAudioDisabled() {
        return false;
    }
}
