// Stand-in for the conference SDK's EventTaskManager (native-backed, not available here):
// each screen's own queue; a queued action runs with that screen, on the main thread.
package us.zoom.androidlib.util;

import android.os.Handler;
import android.os.Looper;

public class EventTaskManager {
    private final IUIElement owner;

    public EventTaskManager(IUIElement owner) {
        this.owner = owner;
    }

    public void d(String p0, us.zoom.androidlib.util.EventAction p1, boolean p2) {
        push(p0, p1, p2);
    }

    public void push(String p0, us.zoom.androidlib.util.EventAction p1, boolean p2) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            p1.run(owner);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> p1.run(owner));
        }
    }
}
