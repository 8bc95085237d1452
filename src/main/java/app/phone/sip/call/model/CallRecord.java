package app.phone.sip.call.model;

import android.text.TextUtils;

import com.zipow.videobox.sip.server.CmmSIPAudioFileItemBean;

/**
 * One row of the phone's call history: who called whom, when, how it ended, and its recording.
 * Times are in seconds.
 */
public class CallRecord {
    public String recordId;
    public boolean isOutgoing;
    public String fromNumber;
    public String toNumber;
    /** The other party's name, when known. */
    public String peerName;

    public boolean isMissed;
    /** The call is still going on. */
    public boolean isActive;
    public boolean isNumberHidden;

    public int startTime;
    public int duration;
    public int callType;
    public int endReason;
    public int ownerType;

    public String callerName;
    public String targetName;
    public String activeNumber;
    public String endedNumber;
    public String ownNumber;
    public String agentName;
    public String agentNumber;

    public EmergencyInfo emergencyInfo;

    public boolean hasRecording;
    public CmmSIPAudioFileItemBean audioFile;
    public CmmSIPAudioFileItemBean recording;

    /** The number spaced digit by digit for screen readers; built on first bind. */
    public String spacedNumber;

    /** The other party's number: the dialled one for outgoing calls, the caller's for incoming ones. */
    public String getPeerNumber() {
        return isOutgoing ? toNumber : fromNumber;
    }

    public String getNumber() {
        String number = getPeerNumber();
        return number == null ? "" : number;
    }

    /** The other party's name, or the number when there is none. */
    public String getDisplayName() {
        return !TextUtils.isEmpty(peerName) ? peerName : getNumber();
    }

    /** Call type 12 is a call that was parked. */
    public boolean isParkedCall() {
        return callType == 12;
    }
}
