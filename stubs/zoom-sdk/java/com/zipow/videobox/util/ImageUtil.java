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

    /** Writes the image as a JPEG no larger than maxBytes, lowering the quality as needed. */
    public static boolean compressImage(String srcPath, String dstPath, int maxBytes) {
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return false;
        }
        for (int quality = 90; quality >= 10; quality -= 20) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, quality, out);
            if (out.size() <= maxBytes || quality <= 10) {
                try (java.io.FileOutputStream file = new java.io.FileOutputStream(dstPath)) {
                    out.writeTo(file);
                    return true;
                } catch (java.io.IOException e) {
                    return false;
                }
            }
        }
        return false;
    }

    /** The image's MIME type, or null when the path holds no image. */
    public static String getImageMimeType(String path) {
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, options);
        return options.outMimeType;
    }

    /** The device's pictures folder, where saved images go. */
    public static File getZoomGalleryPath() {
        return android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
    }
}
