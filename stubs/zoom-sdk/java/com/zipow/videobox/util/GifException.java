// Stand-in for the conference SDK's GifException (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.util;

public class GifException {
    public GifException(String p0, com.bumptech.glide.load.engine.GlideException p1) {
    }
}
