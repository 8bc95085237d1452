// Stand-in for the conference SDK's logger (not available here): writes to the Android log.
package us.zoom.androidlib.util;

import android.util.Log;

/**
 * Sends g, info, warn, error and j to the Android log, filling format specifiers with
 * String.format; with no arguments the message is logged as is. Every other overload has an empty
 * body and logs nothing in this stub.
 */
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

    public static void error(String tag, String message, Object... args) {
        Log.e(tag, format(message, args));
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

    public static void b(String p0, Exception p1, String p2) {
    }

    public static void a(String p0, String p1) {
    }

    public static void b(String p0, Exception p1, Object p2) {
    }

    public static void a(String p0, String p1, int p2, int p3, int p4, int p5) {
    }

    public static void log(String p0, String p1, long p2) {
    }

    public static void log(String p0, String p1, int p2) {
    }

    public static void logException(String p0, Exception p1, String p2) {
    }

    public static void i(String p0, String p1) {
    }

    public static void b(String p0, IllegalStateException p1, String p2) {
    }

    public static void i(String p0, String p1, int p2, int p3, float p4) {
    }

    public static void i(String p0, String p1, int p2, int p3) {
    }

    public static void b(String p0, us.google.protobuf.InvalidProtocolBufferException p1, String p2) {
    }

    public static void a(Object p0, String p1, com.bumptech.glide.load.engine.GlideException p2) {
    }

    public static void a(String tag, String message, Object... args) {
    }
}
