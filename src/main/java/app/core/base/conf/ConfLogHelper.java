package app.core.base.conf;

import us.zoom.androidlib.util.ZMLog;

/** Trace lines of the conference process. */
public class ConfLogHelper {
    private static final String TAG = "ConfLogHelper";

    public static void trace(String message) {
        ZMLog.g(TAG, message);
    }
}
