/*
 * Dialog button handler that makes the interpretation switch visible and posts a
 * SwitchTimeoutRunnable through switchView.a.postDelayed for 5000 ms. It keeps that runnable in
 * switchView.i and then calls switchView.a().
 */
package app.meeting.ui;

import android.content.DialogInterface;
import android.view.View;

import com.zipow.videobox.view.ConfInterpretationSwitch;

public class InterpretationSwitchListener implements DialogInterface.OnClickListener {
    public final ConfInterpretationSwitch switchView;

    public InterpretationSwitchListener(ConfInterpretationSwitch switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switchView.setVisibility(View.VISIBLE);
        SwitchTimeoutRunnable timeoutRunnable = new SwitchTimeoutRunnable(switchView);
        switchView.i = timeoutRunnable;
        switchView.a.postDelayed(timeoutRunnable, 5000L);
        switchView.a();
    }
}
