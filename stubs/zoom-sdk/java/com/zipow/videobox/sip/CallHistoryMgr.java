// Stand-in for the conference SDK's call history (native-backed, not available here): only the members
// the project calls; no call is recorded, and PTApp hands out none since nobody is signed in.
package com.zipow.videobox.sip;

import app.sip.call.CallContact;

public class CallHistoryMgr {
    /** Handle of the native manager; 0 when there is none. */
    public long a;

    /** The call a chat message records; none here. */
    public CallContact b(String messageId) {
        return null;
    }

    public boolean deleteCallHistoryImpl(long handle, String number) {
        return false;
    }
}
