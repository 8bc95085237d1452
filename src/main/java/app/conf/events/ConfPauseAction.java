/*
 * EventAction that casts its UI element to ConfActivityNormal and calls handleConfPause; the
 * launchId stored at construction is not read by run.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfActivityNormal;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ConfPauseAction extends EventAction {
    public final long launchId;

    public ConfPauseAction(ConfActivityNormal f, String title, long launchId) {
        super(title);
        this.launchId = launchId;
    }

    @Override
    public void run(@NonNull IUIElement target) {
        // The target must be a ConfActivityNormal, or the cast throws ClassCastException.
        ConfActivityNormal f = (ConfActivityNormal) target;
        f.handleConfPause();
    }

}
