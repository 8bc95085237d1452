// Stand-in for the conference SDK's SIP call event sink (native-backed, not available here): only the
// listener type the project holds. Without the phone system no event comes.
package com.zipow.videobox.sip.server;

public class SIPCallEventListenerUI {
    /** A listener with empty callbacks. */
    public static class b {
    }
}
