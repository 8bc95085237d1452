/*
 * Forwards clicks to the toolbar button's a_4 listener, dropping any click that comes within 500
 * ms of the one before; nothing happens while a_4 is null.
 */
package app.meeting.ui;

import android.os.SystemClock;
import android.view.View;

import com.zipow.videobox.view.ToolbarButton;

public class DebouncedClickListener implements View.OnClickListener {
    public final ToolbarButton button;
    public long lastClickTime;

    public DebouncedClickListener(ToolbarButton button) {
        this.button = button;

        lastClickTime = 0L;
    }

    @Override
    public void onClick(View v) {
        if (button.a_4 == null) {
            return;
        }

        long current = SystemClock.elapsedRealtime();

        long delta = current - lastClickTime;

        if (delta > 500) {
            button.a_4.onClick(v);
        }

        // Updated even for dropped clicks, so taps 300 ms apart forward only the first: each tap
        // restarts the 500 ms window.
        lastClickTime = current;
    }
}
