/*
 * Copies bytes between file paths, File objects and content URIs. Each method opens both streams
 * in try-with-resources and feeds them to the shared copy loop. I/O and permission failures come
 * back as false or null rather than as exceptions. The class also creates shared-pictures entries,
 * taking the MIME type from ClipUtil, and has small helpers that format names and sizes for
 * display.
 */
package app.util.common;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.Formatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies files to and from content URIs, and formats file names and sizes for display.
 */
public class UriUtil {
    public static boolean copyFile(String srcPath, String dstPath) {
        // If the source fails to open, the destination is never opened. If copying fails partway,
        // the bytes already written stay in the destination file.
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dstPath)) {
            copy(in, out);
            return true;
        } catch (IOException | NullPointerException e) {
            return false;
        }
    }

    public static boolean copyFileFromUri(Context context, Uri uri, String dstPath) {
        if (context == null || uri == null || dstPath == null) {
            return false;
        }
        // Both resources are opened before the body runs, so the null check below comes after the
        // destination is opened. Try-with-resources skips closing a null resource.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(dstPath)) {
            if (in == null) {
                return false;
            }
            copy(in, out);
            return true;
        } catch (IOException | SecurityException e) {
            return false;
        }
    }

    public static boolean copyFileToUri(Context context, File srcFile, Uri uri) {
        if (context == null || srcFile == null || uri == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(srcFile);
             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // openOutputStream can return null, so that case also gives false, and the opened
            // source is still closed.
            if (out == null) {
                return false;
            }
            copy(in, out);
            return true;
        } catch (IOException | SecurityException e) {
            return false;
        }
    }

    /** A new entry in the shared pictures for a file of that name; null when it can't be made. */
    public static Uri createImageUri(Context context, File file) {
        if (context == null || file == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        ClipUtil.FileTypeInfo info = ClipUtil.getFileTypeInfo(file.getName());
        // The MIME type comes from the extension: "photo.png" gives image/png. A name with an
        // unknown extension falls back to image/jpeg.
        values.put(MediaStore.Images.Media.MIME_TYPE, info != null ? info.mimeType : "image/jpeg");
        try {
            // insert may throw or return null; the caller sees null in both cases.
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The text cut to at most maxLength characters, the last of them an ellipsis; null gives "". */
    public static String ellipsize(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        // A maxLength below 1 returns the text unchanged. For example, ellipsize("meeting", 5)
        // keeps 4 characters and adds the ellipsis, giving "meet…".
        if (text.length() <= maxLength || maxLength < 1) {
            return text;
        }
        return text.substring(0, maxLength - 1) + "\u2026";
    }

    /** A short size like "1.2 MB" in the context's locale. */
    public static String formatFileSize(Context context, long size) {
        return Formatter.formatShortFileSize(context, size);
    }

    public static String getMimeType(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        return resolver.getType(uri);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // One 8 KB buffer is reused for every read, and only the first n bytes of each read are
        // written.
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 at end of stream; for a non-empty buffer it otherwise returns at least
        // one byte, so > 0 ends the loop only at end.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
