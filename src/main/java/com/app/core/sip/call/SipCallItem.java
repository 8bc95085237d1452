package com.app.core.sip.call;

import java.io.Serializable;

/**
 * An incoming or ongoing phone call as the pop-ups pass it around: its ids, the other party, its
 * kind and state. Times are in seconds, pbxTime in milliseconds.
 */
public class SipCallItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The call's id on this device. */
    public String sid;
    public String pbxCallId;
    public int pbxCode;
    public int pbxState;
    public String pbxLine;
    public int lineIndex;
    public int lineFlags;
    public int stateFlags;
    /** When the phone system sent the call. */
    public long pbxTime;

    public String displayName;
    public String phoneNumber;
    public String buddyName;
    /** The emergency service called, such as a number or its name. */
    public String address;
    /** The caller's address for emergency services, parts separated by '/'. */
    public String e911Addr;
    public boolean isEmergency;
    /** 1 an emergency call being placed, 2 one others can listen to; any other value a plain call. */
    public int callType;
    public int status;
    public long startTime;
    public long connectTime;
    public String callData;
    public String extraInfo;
    public String callGroup;

    public String getDisplayAddress() {
        return address;
    }
}
