/*
 * Posted runnable that hides the picker and the progress view together, but only if the picker is
 * still shown when it runs.
 */
package app.chat.session;

import android.view.View;

public class HideViewTask implements Runnable {
    public final SmsFragment fragment;

    public HideViewTask(SmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isPickerVisible) {
            fragment.setPickerVisible(false);
            fragment.progressView.setVisibility(View.GONE);
        }
    }
}
