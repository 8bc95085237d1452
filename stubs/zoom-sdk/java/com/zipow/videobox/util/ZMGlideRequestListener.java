// Stand-in for the conference SDK's ZMGlideRequestListener (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.util;

public class ZMGlideRequestListener {
    public void onError(Object p0, com.zipow.videobox.util.GifException p1) {
    }
}
