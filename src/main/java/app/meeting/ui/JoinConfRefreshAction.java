/*
 * Re-schedules the JoinConfView's runnable y 100 ms after each action.
 */
package app.meeting.ui;

import com.zipow.videobox.view.JoinConfView;

import app.meeting.dialogs.MeetingActions;

public class JoinConfRefreshAction extends MeetingActions.BaseFragment {

  public JoinConfRefreshAction(final JoinConfView joinConfView) {
      this.joinConfView = joinConfView;
  }

  public final JoinConfView joinConfView;

  @Override
  public void onAction() {
      // Removing the pending post first means several actions within 100 ms lead to a single run
      // of y.
      joinConfView.removeCallbacks(joinConfView.y);
      joinConfView.postDelayed(joinConfView.y, 100L);
  }
}
