// Stand-in for the conference SDK's logger (not available here): writes to the Android log.
package us.zoom.androidlib.util;

import android.util.Log;

public class ZMLog {
    /** Logs a message; the arguments fill the message's format specifiers. */
    public static void g(String tag, String message, Object... args) {
        Log.d(tag, args == null || args.length == 0 ? String.valueOf(message) : String.format(String.valueOf(message), args));
    }
}
