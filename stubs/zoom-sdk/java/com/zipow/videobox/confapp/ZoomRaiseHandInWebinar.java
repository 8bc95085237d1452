// Stand-in for the conference SDK's ZoomRaiseHandInWebinar (native-backed, not available here):
// the webinar attendees' raised hands, by jid, as handed in; lowering one takes it down.
package com.zipow.videobox.confapp;

public class ZoomRaiseHandInWebinar {
    public final java.util.Set<String> raisedHands = new java.util.HashSet<>();

    public boolean getRaisedHandStatus(String p0) {
        return raisedHands.contains(p0);
    }

    public boolean lowerHand(String p0) {
        return raisedHands.remove(p0);
    }
}
