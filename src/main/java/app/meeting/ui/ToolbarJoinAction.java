/*
 * Starts a meeting from the chat toolbar using the stored MeetingInfo. When notifyInvitees is set
 * it calls ConfActivity.a1 and records the scheduled meeting only if a1 returns true. Otherwise it
 * calls ConfActivity.I with the number, id, screen name and password.
 */
package app.meeting.ui;

import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.view.ChatMeetToolbar;

import app.meeting.dialogs.MeetingActions;
import app.ui.text.MeetingTextUtils;
import us.zoom.androidlib.app.ZMActivity;

public class ToolbarJoinAction extends MeetingActions.BaseFragment {
  public final ChatMeetToolbar toolbar;
  public final MeetingInfo options;

  public ToolbarJoinAction(final ChatMeetToolbar toolbar, final MeetingInfo options) {
      this.toolbar = toolbar;
      this.options = options;
  }

  @Override
  public void onAction() {
      // The toolbar's context must be a ZMActivity, or this cast throws.
      final ZMActivity activity = (ZMActivity) toolbar.getContext();
      if (activity != null) {
          if (options.notifyInvitees) {
              if (ConfActivity.a1(
                      activity, options.meetingNumber, options.id)) {
                  MeetingTextUtils.trackScheduledMeeting(options);
              }
          } else {
              ConfActivity.I(activity, options.meetingNumber, options.id, options.screenName, options.password);
          }
      }
  }
}
