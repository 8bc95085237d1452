// Stand-in for the conference SDK's ConfParams (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp.meeting;

public class ConfParams {
    // Whether an unmute request is confirmed first, handed in by a test; left unset, it is not.
    public boolean showUnmuteConfirm;

    public boolean isMeetingIdTextDisabled() {
        return false;
    }

    public boolean isInviteDisabled() {
        return false;
    }

    public boolean isShowUnmuteConfirm() {
        return showUnmuteConfirm;
    }

    public boolean isDisconnectAudioDisabled() {
        return false;
    }
}
