/*
 * Queued event that resumes launcher start-up by calling LauncherActivity.continueLaunch on the
 * element it is dispatched to. That element must be a LauncherActivity, or the cast throws.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.LauncherActivity;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class LauncherEventAction extends EventAction {
    public LauncherEventAction(LauncherActivity owner, String name) {
        super(name);
    }

    @Override
    public void run(@NonNull IUIElement clientObject) {
        LauncherActivity.continueLaunch((LauncherActivity) clientObject);
    }
}
