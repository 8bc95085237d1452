/*
 * Queued conference event that, when dispatched to a ConfActivity, either runs its navigation
 * action or leaves the meeting with a reason code chosen from actionType.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfActivity;

import app.conf.call.ConfCallUtil;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ConfNavigationAction extends EventAction {
    public final int actionType;

    public ConfNavigationAction(ConfActivity owner, String name, int actionType) {
        super(name);
        this.actionType = actionType;
    }

    @Override
    public void run(@NonNull IUIElement owner) {
        // The cast throws ClassCastException if the event is dispatched to anything other than a
        // ConfActivity.
        ConfActivity activity = (ConfActivity) owner;
        // Types 1 and 3 navigate, and types 5 and 6 leave with reasons 1 and 50. Every other
        // value, for example 2 or 4, leaves with reason -1.
        if (actionType == 1 || actionType == 3) {
            activity.onNavigationAction();
        } else if (actionType == 5) {
            ConfCallUtil.leaveWithReason(activity, 1);
        } else if (actionType == 6) {
            ConfCallUtil.leaveWithReason(activity, 50);
        } else {
            ConfCallUtil.leaveWithReason(activity, -1);
        }
    }
}
