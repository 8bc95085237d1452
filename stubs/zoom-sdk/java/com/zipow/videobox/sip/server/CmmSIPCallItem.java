// Stand-in for the conference SDK's CmmSIPCallItem (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.sip.server;

public class CmmSIPCallItem {
    /** The call's id and whether it is connected (talking or on hold): data a test hands in. */
    public String callId;
    public boolean connected;
    /** The other party's number and whether the call carries a request to join a meeting. */
    public String peerNumber;
    public boolean meetingRequest;

    public int u() {
        return 0;
    }

    public Object s() {
        return null;
    }

    public String t() {
        return peerNumber;
    }

    /** The call's id. */
    public String r() {
        return callId;
    }

    /** The emergency details, for an emergency call; data a test hands in. */
    public com.zipow.videobox.ptapp.PhoneProtos.CmmSIPCallEmergencyInfo emergencyInfo;

    /** The other party's number. */
    public String m() {
        return peerNumber;
    }

    public com.zipow.videobox.ptapp.PhoneProtos.CmmSIPCallEmergencyInfo i() {
        return emergencyInfo;
    }

    public boolean z() {
        return false;
    }
}
