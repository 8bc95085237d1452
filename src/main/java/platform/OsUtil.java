package platform;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

/**
 * Android version and system settings checks.
 */
public class OsUtil {
    public static boolean isAtLeastM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** Permissions are asked at run time from Android M on. */
    public static boolean supportsRuntimePermissions() {
        return isAtLeastM();
    }

    /** The document picker (ACTION_OPEN_DOCUMENT) exists from KitKat on. */
    public static boolean supportsDocumentPicker() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /** Shared storage is written through MediaStore from Android Q on. */
    public static boolean shouldUseScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Theme-aware (light and dark) variants need the system dark mode of Android Q. */
    public static boolean isVersionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isDarkMode() {
        int mode = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
