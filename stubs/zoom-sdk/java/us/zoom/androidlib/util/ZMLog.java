// Stand-in for the conference SDK's logger (not available here): writes to the Android log.
package us.zoom.androidlib.util;

import android.util.Log;

public class ZMLog {
    /** Logs a message; the arguments fill the message's format specifiers. */
    public static void g(String tag, String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    public static void info(String tag, String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public static void warn(String tag, String message, Object... args) {
        Log.w(tag, format(message, args));
    }

    public static void error(String tag, Throwable t, String message, Object... args) {
        Log.e(tag, format(message, args), t);
    }

    /** Logs an error with its exception. */
    public static void j(String tag, Throwable t, String message, Object... args) {
        error(tag, t, message, args);
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(message) : String.format(String.valueOf(message), args);
    }
}
