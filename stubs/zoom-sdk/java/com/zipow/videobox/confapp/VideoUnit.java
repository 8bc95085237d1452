// Stand-in for the conference SDK's VideoUnit (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp;

public class VideoUnit implements us.zoom.androidlib.util.IListener {
    public boolean isMainVideo() {
        return false;
    }

    /** Lays the unit's video out again; no video runs here. */
    public void updateUnit() {
    }
}
