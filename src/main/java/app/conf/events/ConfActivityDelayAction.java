/*
 * Event action that stores a long given at construction and, when run on its UI element, casts
 * that element to ConfActivity and passes the stored value to E.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfActivity;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ConfActivityDelayAction extends EventAction {
    public final long delay;

    public ConfActivityDelayAction(ConfActivity confActivity, String str, long j2) {
        super(str);
        this.delay = j2;
    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        ((ConfActivity) iUIElement).E(this.delay);
    }
}
