// Stand-in for the conference SDK's IPTService (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox;

public class IPTService {
    public boolean disablePhoneAudio() {
        return false;
    }
}
