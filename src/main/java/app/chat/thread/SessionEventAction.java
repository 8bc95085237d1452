/*
 * Delivers a count and a time to a SessionFragment. run casts its target to SessionFragment and
 * calls handleSessionEvent with them, and it does nothing when the target is null.
 */
package app.chat.thread;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

/**
 * Event action that forwards its values to a {@link SessionFragment}.
 */
public class SessionEventAction extends EventAction {
    public final int count;
    public final long time;
    public final int mode;

    public SessionEventAction(SessionFragment fragment, int count, long time, int mode) {
        super();
        this.count = count;
        this.time = time;
        this.mode = mode;
    }

    @Override
    public void run(IUIElement target) {
        // A non-null target of any other type makes this cast throw ClassCastException.
        SessionFragment fragment = (SessionFragment) target;
        if (fragment != null) {
            fragment.handleSessionEvent(count, time);
        }
    }
}
