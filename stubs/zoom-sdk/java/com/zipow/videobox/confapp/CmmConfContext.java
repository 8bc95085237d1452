// Stand-in for the conference SDK's running-meeting context (native-backed, not available here):
// only the members the project calls.
package com.zipow.videobox.confapp;

public class CmmConfContext {
    public boolean inSilentMode() {
        return false;
    }
}
