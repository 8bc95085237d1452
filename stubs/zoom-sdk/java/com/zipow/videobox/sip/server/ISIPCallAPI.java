// Stand-in for the conference SDK's phone-call API (native-backed, not available here): a plain
// stand-in with only the members the project calls. Without the SDK there is no phone system.
package com.zipow.videobox.sip.server;

public class ISIPCallAPI {
    /** The calls the phone system has now; none unless a test hands some in. */
    public final java.util.List<CmmSIPCallItem> calls = new java.util.ArrayList<>();

    public boolean isPBXActive() {
        return false;
    }

    public int getCallCount() {
        return calls.size();
    }

    public CmmSIPCallItem getCallItemByIndex(int index) {
        return index >= 0 && index < calls.size() ? calls.get(index) : null;
    }

    /** Answers the call with the id: it is connected from now on. False when there is no such call. */
    public boolean acceptCall(String callId) {
        for (CmmSIPCallItem item : calls) {
            if (item.callId != null && item.callId.equals(callId)) {
                item.connected = true;
                return true;
            }
        }
        return false;
    }

    /** Hangs up the call with the id: it goes away. */
    public boolean hangupCall(String callId) {
        for (java.util.Iterator<CmmSIPCallItem> it = calls.iterator(); it.hasNext(); ) {
            CmmSIPCallItem item = it.next();
            if (item.callId != null && item.callId.equals(callId)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** Handle of the native call API; 0 when there is none, as here. */
    public long a;

    /** Moves the call to the mobile number; there is no phone system to do it. */
    public boolean switchCallToCarrierImpl(long handle, String callId, String number) {
        return false;
    }
}
