/*
 * Puts a participant's node id into the arguments and shows this dialog under its class name,
 * unless the activity is missing or has already saved its state.
 */
package app.meeting.dialogs;

import android.os.Bundle;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;

/** The dialog of actions on one participant of the meeting (by node id). */
public class ConfActionDialogs extends ZMDialogFragment {
    public static final String ARG_USER_ID = "userId";

    public static void show(ZMActivity activity, long userId) {
        // Showing commits a fragment transaction, which throws once state is saved, so the call
        // returns without showing anything.
        if (activity == null || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        ConfActionDialogs dialog = new ConfActionDialogs();
        Bundle args = new Bundle();
        args.putLong(ARG_USER_ID, userId);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), ConfActionDialogs.class.getName());
    }

    /**
     * Same as show, with the same checks.
     */
    public static void showDialog(ZMActivity activity, long userId) {
        show(activity, userId);
    }
}
