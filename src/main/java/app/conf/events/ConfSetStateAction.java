/*
 * EventAction that casts its target to ConfActivity and passes the stored enabled flag to
 * setConfState; the animated flag is kept on the action but run does not read it.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfActivity;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ConfSetStateAction extends EventAction {
    public final boolean enabled;
    public final boolean animated;

    public ConfSetStateAction(ConfActivity f, String title, boolean enabled, boolean animated) {
        super(title);
        this.enabled = enabled;
        this.animated = animated;
    }

    @Override
    public void run(@NonNull IUIElement target) {
        ConfActivity f = (ConfActivity) target;
        f.setConfState(enabled);
    }
}
