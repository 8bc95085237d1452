// Stand-in for the conference SDK's listener list (us.zoom.androidlib, not available here): only the
// members the project calls.
package us.zoom.androidlib.util;

import java.util.ArrayList;
import java.util.List;

public class ListenerList {
    private final List<IListener> listeners = new ArrayList<>();

    /** Adds a listener once. */
    public synchronized void a(IListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void b(IListener listener) {
        listeners.remove(listener);
    }

    /** A copy of the listeners, safe to walk while one of them changes the list. */
    public synchronized IListener[] c() {
        return listeners.toArray(new IListener[0]);
    }
}
