/*
 * Event action that calls k1(true) on the activity stored at construction; the element passed to
 * run is not used.
 */
package app.conf.events;

import com.zipow.videobox.ConfActivityNormal;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ConfStateAction extends EventAction {
    public final ConfActivityNormal activity;

    public ConfStateAction(ConfActivityNormal activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run(IUIElement object) {
        activity.k1(true);
    }
}
