package app.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.teldenix.thinkspace.R;

import java.io.File;
import java.util.Locale;

/**
 * Clipboard and file helpers: copies text or files to the clipboard, tells a file's type from its
 * name, and opens files in the app that views them (files are shared through the app's
 * FileProvider).
 */
public class ClipUtil {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_TEXT = 4;
    public static final int TYPE_DOC = 5;
    public static final int TYPE_ZIP = 6;
    public static final int TYPE_PDF = 7;

    /** A known file type: its kind and MIME type. */
    public static class FileTypeInfo {
        public final int type;
        public final String mimeType;

        public FileTypeInfo(int type, String mimeType) {
            this.type = type;
            this.mimeType = mimeType;
        }
    }

    public static void copyText(Context context, CharSequence text) {
        if (context == null || text == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /** Puts the file on the clipboard as a content URI. */
    public static void copyFile(Context context, File file) {
        Uri uri = contentUri(context, file);
        ClipboardManager cm = context == null ? null : (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (uri != null && cm != null) {
            cm.setPrimaryClip(ClipData.newUri(context.getContentResolver(), file.getName(), uri));
        }
    }

    /** The extension with its dot, lower case, e.g. ".pdf"; "" when the name has none. */
    public static String getFileExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        int slash = fileName.lastIndexOf('/');
        if (dot < 0 || dot < slash || dot == fileName.length() - 1) {
            return "";
        }
        return fileName.substring(dot).toLowerCase(Locale.US);
    }

    /** The file's type by its extension; null when the type is not known. */
    public static FileTypeInfo getFileTypeInfo(String fileName) {
        String ext = getFileExtension(fileName);
        if (ext.isEmpty()) {
            return null;
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.substring(1));
        int type;
        if (ext.equals(".pdf")) {
            type = TYPE_PDF;
        } else if (ext.equals(".zip") || ext.equals(".rar") || ext.equals(".7z") || ext.equals(".gz")) {
            type = TYPE_ZIP;
        } else if (ext.matches("\\.(docx?|xlsx?|pptx?|odt|ods|odp|rtf)")) {
            type = TYPE_DOC;
        } else if (mime == null) {
            return null;
        } else if (mime.startsWith("image/")) {
            type = TYPE_IMAGE;
        } else if (mime.startsWith("audio/")) {
            type = TYPE_AUDIO;
        } else if (mime.startsWith("video/")) {
            type = TYPE_VIDEO;
        } else if (mime.startsWith("text/")) {
            type = TYPE_TEXT;
        } else {
            return null;
        }
        return new FileTypeInfo(type, mime != null ? mime : "application/octet-stream");
    }

    /** The icon of the file's type. */
    public static int getIconResource(String fileName) {
        FileTypeInfo info = getFileTypeInfo(fileName);
        int type = info == null ? 0 : info.type;
        if (type == TYPE_IMAGE) {
            return R.drawable.zm_ic_filetype_image;
        } else if (type == TYPE_AUDIO) {
            return R.drawable.zm_ic_filetype_audio;
        } else if (type == TYPE_VIDEO) {
            return R.drawable.zm_ic_filetype_video;
        } else if (type == TYPE_PDF) {
            return R.drawable.zm_ic_filetype_pdf;
        } else if (type == TYPE_ZIP) {
            return R.drawable.zm_ic_filetype_zip;
        } else if (type == TYPE_TEXT || type == TYPE_DOC) {
            return R.drawable.zm_ic_filetype_doc;
        }
        return R.drawable.zm_ic_filetype_unknown;
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        return context != null && intent != null
                && !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /** Whether some app can view the file. */
    public static boolean canOpenWithApp(Context context, File file) {
        Intent intent = viewIntent(context, file);
        return intent != null && isIntentAvailable(context, intent);
    }

    /** Opens the file in the app that views it; false when none can. */
    public static boolean openFile(Context context, File file) {
        return openWithApp(context, file, false);
    }

    /** Opens the file, through the app chooser when asked; false when no app can view it. */
    public static boolean openWithApp(Context context, File file, boolean chooser) {
        Intent intent = viewIntent(context, file);
        if (intent == null || !isIntentAvailable(context, intent)) {
            return false;
        }
        if (chooser) {
            intent = Intent.createChooser(intent, file.getName());
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /** Lets the gallery and other media apps see the new file. */
    public static void notifyMediaScanner(Context context, File file, String mimeType) {
        if (context == null || file == null) {
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{mimeType}, null);
    }

    private static Intent viewIntent(Context context, File file) {
        Uri uri = contentUri(context, file);
        if (uri == null) {
            return null;
        }
        FileTypeInfo info = getFileTypeInfo(file.getName());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, info != null ? info.mimeType : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private static Uri contentUri(Context context, File file) {
        if (context == null || file == null || !file.exists()) {
            return null;
        }
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
