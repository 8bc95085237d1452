package app.chat.thread;

import androidx.annotation.Nullable;

import com.zipow.videobox.confapp.meeting.PromoteOrDowngradeItem;

import app.meeting.ui.AttendeeItem;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * An open promote screen: attendees promoted while it is shown go to its callback.
 */
public abstract class PromoteDialogBase extends ZMDialogFragment {
    @Nullable
    public DowngradeCallback downgradeCallback;

    /** Hands the attendee to the callback as a promotion; without a callback nothing happens. */
    public void promoteAttendee(@Nullable AttendeeItem item) {
        if (downgradeCallback != null) {
            downgradeCallback.onPromoteOrDowngrade(new PromoteOrDowngradeItem(item, 1));
        }
    }
}
