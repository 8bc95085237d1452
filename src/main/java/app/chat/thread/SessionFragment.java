package app.chat.thread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

/**
 * The in-meeting session panel (participants' chat and roles), shown as a dialog, or as a tip (a bubble over
 * the conference) on large screens. Found by its class name in the conference activity's fragments.
 */
public class SessionFragment extends TipDialogFragment {
    public static final String TAG = SessionFragment.class.getSimpleName();

    /** Receives attendees promoted or downgraded while this session is shown. */
    @androidx.annotation.Nullable
    public DowngradeCallback downgradeCallback;

    @Nullable
    public static SessionFragment findInstance(@NonNull FragmentManager fm) {
        return (SessionFragment) fm.findFragmentByTag(SessionFragment.class.getName());
    }

    /** New messages in the session since it was last looked at, and when the latest came. */
    public int unreadCount;
    public long lastEventTime;

    /** A session event: keeps the count and time, and shows the tip while there is something unread. */
    public void handleSessionEvent(int count, long time) {
        unreadCount = count;
        lastEventTime = time;
        if (showsTip) {
            setTipVisible(count > 0);
        }
    }
}
