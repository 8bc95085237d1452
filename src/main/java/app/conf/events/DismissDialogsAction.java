/*
 * Event action that closes any of three free-meeting dialogs attached to a ConfActivity's fragment
 * manager. Each dialog is looked up by a tag equal to its class's full name, so it only finds
 * instances that were shown under that tag. The activity passed to the constructor is not kept;
 * run() works on the UI element it is handed.
 */
package app.conf.events;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.meeting.dialogs.FreeMeetingNoticeDialog;
import app.meeting.dialogs.FreeMeetingReminderDialog;
import app.meeting.dialogs.FreeMeetingUpgradeDialog;

import com.zipow.videobox.ConfActivity;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class DismissDialogsAction extends EventAction {

   public DismissDialogsAction(ConfActivity confActivity, String str) {
      super(str);
   }

   @Override
   public void run(@NonNull IUIElement iUIElement) {
      ConfActivity confActivity = (ConfActivity) iUIElement;
      String str = ConfActivity.I;
      FragmentManager supportFragmentManager = confActivity.getSupportFragmentManager();
      // A null manager skips all three lookups. Each missing dialog is skipped on its own, so any
      // mix of open dialogs is handled.
      if (supportFragmentManager != null) {
         int i = FreeMeetingUpgradeDialog.NO_REQUEST;
         ZMDialogFragment zMDialogFragment = (ZMDialogFragment) supportFragmentManager.findFragmentByTag(FreeMeetingUpgradeDialog.class.getName());
         if (zMDialogFragment != null) {
            zMDialogFragment.dismiss();
         }
         int i2 = FreeMeetingNoticeDialog.NO_REQUEST;
         ZMDialogFragment zMDialogFragment2 = (ZMDialogFragment) supportFragmentManager.findFragmentByTag(FreeMeetingNoticeDialog.class.getName());
         if (zMDialogFragment2 != null) {
            zMDialogFragment2.dismiss();
         }
         int i3 = FreeMeetingReminderDialog.NO_REQUEST;
         ZMDialogFragment zMDialogFragment3 = (ZMDialogFragment) supportFragmentManager.findFragmentByTag(FreeMeetingReminderDialog.class.getName());
         if (zMDialogFragment3 != null) {
            zMDialogFragment3.dismiss();
         }
      }
   }
}
