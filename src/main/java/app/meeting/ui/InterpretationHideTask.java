/*
 * Runnable that, when run, sets the visibility of the switcher's field a to GONE and then sets its
 * field i to null.
 */
package app.meeting.ui;

import android.view.View;

import com.zipow.videobox.view.ConfInterpretationSwitch;

public class InterpretationHideTask implements Runnable {
  public final ConfInterpretationSwitch switcher;

  public InterpretationHideTask(ConfInterpretationSwitch switcher) {
    this.switcher = switcher;
  }

  @Override public void run() {
    switcher.a.setVisibility(View.GONE);
    switcher.i = null;
  }
}
