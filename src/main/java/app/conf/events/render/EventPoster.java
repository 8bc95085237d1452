package app.conf.events.render;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs meeting events on the main thread, after the current work there.
 */
public class EventPoster {
    private static EventPoster instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized EventPoster getInstance() {
        if (instance == null) {
            instance = new EventPoster();
        }
        return instance;
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
