package app.sip.pbx.service.manager;

import android.widget.Toast;

import app.conf.events.AppContextHolder;

/**
 * Shows a message as a toast when it runs: a long toast for durations over two seconds. The flag
 * says whether it shows even when the message is empty (then it shows nothing).
 */
public class DelayedToastTask implements Runnable {
    public final SipCallManager manager;
    public final boolean showAlways;
    public final String message;
    public final int durationMs;

    public DelayedToastTask(SipCallManager manager, boolean showAlways, String message, int durationMs) {
        this.manager = manager;
        this.showAlways = showAlways;
        this.message = message;
        this.durationMs = durationMs;
    }

    @Override
    public void run() {
        if (message == null || message.isEmpty()) {
            return;
        }
        Toast.makeText(AppContextHolder.getAppContext(), message,
                durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
