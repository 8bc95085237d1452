/*
 * Event action keyed by the given string that, when run on its UI element, casts it to
 * ConfActivity and calls W0 with no arguments.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfActivity;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ConfActivityUpdateAction extends EventAction {
    public ConfActivityUpdateAction(ConfActivity fragmentActivity, String str) {
        super(str);
    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        ConfActivity confActivity = (ConfActivity) iUIElement;
        String str = ConfActivity.I;
        confActivity.W0();
    }
}
