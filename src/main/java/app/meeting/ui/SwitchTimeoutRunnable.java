package app.meeting.ui;

import android.view.View;

import com.zipow.videobox.view.ConfInterpretationSwitch;

/**
 * Hides the interpretation switch again once its display time is over.
 */
public class SwitchTimeoutRunnable implements Runnable {
    public final ConfInterpretationSwitch switchView;

    public SwitchTimeoutRunnable(ConfInterpretationSwitch switchView) {
        this.switchView = switchView;
    }

    @Override
    public void run() {
        switchView.setVisibility(View.GONE);
    }
}
