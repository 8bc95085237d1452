/*
 * Resource lookups where a missing id gives null or the caller's default instead of
 * Resources.NotFoundException. Other exceptions, such as a null context's NullPointerException,
 * still reach the caller.
 */
package app.util.helper;

import android.content.Context;
import android.content.res.Resources;

/**
 * Reads configuration resources, with a default when the resource is missing.
 */
public class ResourceUtil {
    public static String getString(Context context, int resId) {
        try {
            return context.getString(resId);
        } catch (Resources.NotFoundException e) {
            // Null means the string was not found, so callers must check for it before use.
            return null;
        }
    }

    public static boolean getBoolean(Context context, int resId, boolean defaultValue) {
        try {
            return context.getResources().getBoolean(resId);
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }

    public static int getIntegerResource(Context context, int resId, int defaultValue) {
        try {
            return context.getResources().getInteger(resId);
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }
}
