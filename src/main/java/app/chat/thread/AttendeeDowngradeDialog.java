package app.chat.thread;

import androidx.annotation.Nullable;

import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * The screen that moves webinar panelists back to attendees; promotions and downgrades made while
 * it is open go to its callback.
 */
public class AttendeeDowngradeDialog extends ZMDialogFragment {
    @Nullable
    public DowngradeCallback downgradeCallback;
}
