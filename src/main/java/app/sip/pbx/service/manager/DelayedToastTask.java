package app.sip.pbx.service.manager;

import android.widget.Toast;

import app.conf.events.AppContextHolder;

/**
 * Shows a message as a toast when it runs: a long toast for durations over two seconds. The flag
 * asks for the error look, which a plain toast does not have.
 */
public class DelayedToastTask implements Runnable {
    public final SipCallManager manager;
    public final String message;
    public final int durationMs;

    public DelayedToastTask(SipCallManager manager, boolean error, String message, int durationMs) {
        this.manager = manager;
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
