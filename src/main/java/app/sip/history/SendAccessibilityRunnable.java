/*
 * Sends an accessibility event of type 8, the platform's view-focused type, from the given view
 * when run.
 */
package app.sip.history;

import android.view.View;

public class SendAccessibilityRunnable implements Runnable {
    public final View view;

    public SendAccessibilityRunnable(CallMenuFragment callMenuFragment, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.sendAccessibilityEvent(8);
    }
}
