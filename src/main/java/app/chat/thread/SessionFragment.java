package app.chat.thread;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.IUIElement;

/**
 * The in-meeting session panel (participants' chat and roles), shown as a dialog, or as a tip (a bubble over
 * the conference) on large screens. Found by its class name in the conference activity's fragments.
 */
public class SessionFragment extends ZMDialogFragment implements IUIElement {
    public static final String TAG = SessionFragment.class.getSimpleName();

    /** True while shown as a tip; the screen that builds the tip sets it with the tip view. */
    public boolean showsTip;
    /** The tip's bubble, or null when not shown as a tip. */
    @Nullable
    public LinearLayout tip;

    /** Receives attendees promoted or downgraded while this session is shown. */
    @androidx.annotation.Nullable
    public DowngradeCallback downgradeCallback;

    @Nullable
    public static SessionFragment findInstance(@NonNull FragmentManager fm) {
        return (SessionFragment) fm.findFragmentByTag(SessionFragment.class.getName());
    }

    public boolean getShowsTip() {
        return showsTip;
    }

    @Nullable
    public LinearLayout getTip() {
        return tip;
    }

    /** Shows or hides the tip's bubble; without a tip nothing happens. */
    public void setTipVisible(boolean visible) {
        if (tip != null) {
            tip.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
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
