/*
 * Event action that stores a wait value given at construction and, when run on its UI element,
 * casts it to ConfActivity and passes that value to F.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfActivity;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ConfActivityTimedAction2 extends EventAction {
    public final long waitTime;

    public ConfActivityTimedAction2(ConfActivity fragmentActivity, String key, long wait) {
        super(key);
        this.waitTime = wait;
    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        ((ConfActivity) iUIElement).F(this.waitTime);
    }
}
