package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfActivityNormal;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

/**
 * EventAction that casts its UI element to ConfActivityNormal and calls handleConfStop; the
 * startTime stored at construction is not read by run.
 */
public class ConfStopAction extends EventAction {
    public final long startTime;
    public ConfStopAction(ConfActivityNormal f, String title, long startTime) {
        super(title);
        this.startTime = startTime;
    }

    @Override
    public void run(@NonNull IUIElement target) {
        // The target must be a ConfActivityNormal, or the cast throws ClassCastException.
        ConfActivityNormal f = (ConfActivityNormal) target;
        f.handleConfStop();
    }
}
