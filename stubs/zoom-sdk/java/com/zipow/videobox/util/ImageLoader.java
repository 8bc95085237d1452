// Stand-in for the conference SDK's image cache (native-backed, not available here): nothing is
// cached, so no cache file exists.
package com.zipow.videobox.util;

import java.io.File;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public File getCacheFile(String url) {
        return null;
    }

    public String getCacheFilePath(String url) {
        return null;
    }
}
