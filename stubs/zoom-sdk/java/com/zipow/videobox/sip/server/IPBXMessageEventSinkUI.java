// Stand-in for the conference SDK's PBX message event sink (native-backed, not available here): the
// listener type the project registers; no events come without the SDK.
package com.zipow.videobox.sip.server;

public class IPBXMessageEventSinkUI {
    /** A listener of the message events. */
    public interface a {
    }

    /** A listener that ignores every event; subclasses pick the ones they need. */
    public static class b implements a {
    }
}
