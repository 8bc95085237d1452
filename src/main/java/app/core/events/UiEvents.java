package app.core.events;

import us.zoom.androidlib.util.ZMLog;

/**
 * Notes of what the in-meeting screens showed the user.
 */
public class UiEvents {
    private static final String TAG = UiEvents.class.getSimpleName();

    /** The confirmation to expel an attendee was shown. */
    public static void onExpelDialogShown() {
        ZMLog.i(TAG, "expel confirmation shown");
    }
}
