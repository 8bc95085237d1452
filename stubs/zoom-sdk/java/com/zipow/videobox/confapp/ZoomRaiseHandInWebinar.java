// Stand-in for the conference SDK's ZoomRaiseHandInWebinar (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp;

public class ZoomRaiseHandInWebinar {
    public boolean getRaisedHandStatus(String p0) {
        return false;
    }

    public boolean lowerHand(String p0) {
        return false;
    }
}
