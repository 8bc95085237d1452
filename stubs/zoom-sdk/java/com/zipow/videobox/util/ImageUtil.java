// Stand-in for the conference SDK's image saving helpers (not available here): only the members the
// project calls; nothing is saved.
package com.zipow.videobox.util;

import androidx.fragment.app.Fragment;

import java.io.File;

public class ImageUtil {
    public static void saveGiphyEmoji(File file) {
    }

    public static void saveToGallery(Fragment fragment, File file) {
    }

    /** Whether the path names a readable image file. */
    public static boolean isValidImageFile(String path) {
        if (path == null) {
            return false;
        }
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }
}
