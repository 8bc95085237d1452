// Stand-in for the conference SDK's PBX message (SMS) API (native-backed, not available here): only
// the members the project calls. Without the SDK there is no native handle and no download starts.
package com.zipow.videobox.sip.server;

public class IPBXMessageAPI {
    /** Handle of the native message API; 0 when there is none, as here. */
    public long a;

    /** The resend requests made, each {number, sessionId, messageId}. */
    public final java.util.List<String[]> resendRequests = new java.util.ArrayList<>();

    /**
     * Asks the phone system to send a message again, by the number or the session of its conversation
     * (the other one ""); the request made (the message id), or null when none is made: with no native
     * handle (a == 0), as here, none is.
     */
    public String c(String number, String sessionId, String messageId) {
        if (a == 0) {
            return null;
        }
        resendRequests.add(new String[]{number, sessionId, messageId});
        return messageId;
    }

    /** Starts downloading a message's file; -1 (not started) with no phone system. */
    public int downloadFileImpl(long handle, String sessionId, String fileId, boolean preview) {
        return -1;
    }
}
