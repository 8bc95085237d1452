/*
 * Event action that stores a long value given at construction and, when run on its UI element,
 * casts it to ConfActivity and passes that value to G.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfActivity;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ConfActivityValueAction extends EventAction {
    public final long value;

    public ConfActivityValueAction(ConfActivity fragmentActivity, String key, long value) {
        super(key);
        this.value = value;
    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        ((ConfActivity) iUIElement).G(this.value);
    }
}
