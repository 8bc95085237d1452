/*
 * EventAction that casts its UI element to ConfActivity and calls finishConfActivity; the index
 * given at construction is stored but never read by run.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfActivity;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ConfActivityFinishAction extends EventAction {
    public final int index;

    public ConfActivityFinishAction(ConfActivity f, String title, int index) {
        super(title);
        this.index = index;
    }

    @Override
    public void run(@NonNull IUIElement target) {
        // The target must be a ConfActivity, or the cast throws ClassCastException.
        ConfActivity f = (ConfActivity) target;
        f.finishConfActivity();
    }
}
