// Stand-in for the conference SDK's VideoUnit (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp;

public class VideoUnit {
    public boolean isMainVideo() {
        return false;
    }
}
