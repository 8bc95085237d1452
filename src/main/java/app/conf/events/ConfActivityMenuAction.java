/*
 * Event action keyed by the given string that, when run, casts its UI element to
 * ConfActivityNormal and calls w1 on it, passing nothing.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfActivityNormal;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ConfActivityMenuAction extends EventAction {
    public ConfActivityMenuAction(ConfActivityNormal confActivityNormal, String str) {
        super(str);
    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        ((ConfActivityNormal) iUIElement).w1();
    }
}
