// Stand-in for the conference SDK's ZMGlideRequestListener (native-backed, not available here):
// the listener of an image load, with only the members the project calls.
package com.zipow.videobox.util;

public interface ZMGlideRequestListener {
    void onError(String url, com.zipow.videobox.util.GifException e);

    void onSuccess(String url);
}
