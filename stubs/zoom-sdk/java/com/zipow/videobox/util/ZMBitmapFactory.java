// Stand-in for the conference SDK's bitmap loader (not available here): decodes the file with Android's
// own decoder, sampling it down until it has at most maxPixels pixels.
package com.zipow.videobox.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ZMBitmapFactory {
    public static Bitmap decodeFile(String path, int maxPixels, boolean p2, boolean p3) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while ((long) (options.outWidth / sample) * (options.outHeight / sample) > maxPixels) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
