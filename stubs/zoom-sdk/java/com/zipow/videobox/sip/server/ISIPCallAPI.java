// Stand-in for the conference SDK's phone-call API (native-backed, not available here): a plain
// stand-in with only the members the project calls. Without the SDK there is no phone system.
package com.zipow.videobox.sip.server;

public class ISIPCallAPI {
    public boolean isPBXActive() {
        return false;
    }
}
