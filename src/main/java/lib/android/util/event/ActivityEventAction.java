package lib.android.util.event;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.EventAction;

/**
 * An event action that runs on an activity rather than a fragment: the queue hands it to the
 * first activity whose class name isValidActivity accepts.
 */
public abstract class ActivityEventAction extends EventAction {
    public final String name;

    public ActivityEventAction() {
        this(null);
    }

    public ActivityEventAction(String name) {
        super(name);
        this.name = name;
    }

    /** Whether the action may run in a process other than the one that queued it. */
    public abstract boolean isOtherProcessSupported();

    /** Whether another action of the same name may wait in the queue beside this one. */
    public abstract boolean isMultipleInstancesAllowed();

    /** Whether an activity of this class name may run the action. */
    public abstract boolean isValidActivity(String activityName);

    public abstract void run(ZMActivity activity);
}
