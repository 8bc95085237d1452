/*
 * Event action that either opens the free-meeting upgrade dialog or calls V0 with a flag on a
 * ConfActivity, based on the stored value and the current conference context.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import app.meeting.dialogs.FreeMeetingUpgradeDialog;

import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfMgr;

import java.util.Objects;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class UpgradeFreeMeetingAction extends EventAction {
   public final long hostFlag;

   public UpgradeFreeMeetingAction(ConfActivity confActivity, String str, long j) {
      super(str);
      this.hostFlag = j;
   }

   @Override
   public void run(@NonNull IUIElement iUIElement) {
      ConfActivity confActivity = (ConfActivity) iUIElement;
      long hostFlag = this.hostFlag;
      String str = ConfActivity.I;
      Objects.requireNonNull(confActivity);
      // z is true only when the stored value is exactly 1.
      boolean z = true;
      if (hostFlag != 1) {
         z = false;
      }
      CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
      // The upgrade dialog needs z, a context and canUpgradeThisFreeMeeting(); otherwise V0 gets
      // z. For example, 1 with no context calls V0(true), and 0 calls V0(false) without reaching
      // canUpgradeThisFreeMeeting().
      if (z && confContext != null && confContext.canUpgradeThisFreeMeeting()) {
         FreeMeetingUpgradeDialog.showDialog(confActivity.getSupportFragmentManager(), false);
      } else {
         confActivity.V0(z);
      }
   }
}
