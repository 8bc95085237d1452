// Stand-in for the conference SDK's PBX message data API (native-backed, not available here): only the
// members the project calls. It holds the SMS sessions a test hands in (none by default).
package com.zipow.videobox.sip.server;

public class IPBXMessageDataAPI {
    /** The SMS sessions by session id. */
    public final java.util.Map<String, IPBXMessageSession> sessions = new java.util.HashMap<>();

    /** The session with the id, or null. */
    public IPBXMessageSession c(String sessionId) {
        return sessions.get(sessionId);
    }
}
