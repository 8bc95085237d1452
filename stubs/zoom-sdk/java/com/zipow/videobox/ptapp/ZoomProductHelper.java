// Stand-in for the conference SDK's ZoomProductHelper (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.ptapp;

public class ZoomProductHelper {
    public void setCurrentVendor(int p0) {
    }

    public int getCurrentVendor() {
        return 0;
    }
}
