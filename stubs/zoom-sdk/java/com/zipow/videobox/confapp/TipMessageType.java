// Stand-in for the conference SDK's TipMessageType (native-backed, not available here):
// the tip kinds the project names.
package com.zipow.videobox.confapp;

public enum TipMessageType {
    TIP_AUDIO_MUTED_BY_HOST,
    TIP_AUDIO_MUTED_BY_HOST_MUTEALL,
    TIP_AUDIO_UNMUTED_BY_HOST,
    TIP_AUDIO_UNMUTED_BY_HOST_UNMUTEALL,
    TIP_MUTED_FOR_SHARING_AUDIO_STARTED,
    TIP_UNMUTED_FOR_SHARING_AUDIO_STOPPED,
    TIP_WAITING_TO_INVITE
}
