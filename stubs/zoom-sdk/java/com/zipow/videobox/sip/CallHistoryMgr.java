// Stand-in for the conference SDK's call history (native-backed, not available here): only the members
// the project calls; no call is recorded.
package com.zipow.videobox.sip;

import app.sip.call.CallContact;

public class CallHistoryMgr {
    /** The call a chat message records; none here. */
    public CallContact b(String messageId) {
        return null;
    }
}
