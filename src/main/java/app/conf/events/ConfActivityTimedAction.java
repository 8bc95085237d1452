/*
 * Event action that stores a wait value with its key; when run on its UI element it casts that
 * element to ConfActivity and calls C0 with no arguments.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfActivity;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ConfActivityTimedAction extends EventAction {
    public final long waitTime;

    public ConfActivityTimedAction(ConfActivity fragmentActivity, String key, long wait) {
        super(key);
        this.waitTime = wait;
    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        ConfActivity confActivity = (ConfActivity) iUIElement;
        String str = ConfActivity.I;
        // The element must be a ConfActivity; any other type makes the cast above throw
        // ClassCastException before C0 is reached.
        confActivity.C0();
    }
}
