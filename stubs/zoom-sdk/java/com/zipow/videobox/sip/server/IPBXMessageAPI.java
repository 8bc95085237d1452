// Stand-in for the conference SDK's PBX message (SMS) API (native-backed, not available here): only
// the members the project calls. Without the SDK there is no native handle and no download starts.
package com.zipow.videobox.sip.server;

public class IPBXMessageAPI {
    /** Handle of the native message API; 0 when there is none, as here. */
    public long a;

    /** Starts downloading a message's file; -1 (not started) with no phone system. */
    public int downloadFileImpl(long handle, String sessionId, String fileId, boolean preview) {
        return -1;
    }
}
