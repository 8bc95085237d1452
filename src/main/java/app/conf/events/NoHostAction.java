/*
 * Event action that shows an error dialog on a ConfActivity with the no-host message formatted
 * around the stored conference number, tagged with ErrorDialogFragment's simple class name.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import app.core.base.view.ErrorDialogFragment;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivity;

import java.util.Objects;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class NoHostAction extends EventAction {

   public final long confNumber;

   public NoHostAction(ConfActivity confActivity, String str, long j) {
      super(str);
      this.confNumber = j;
   }

   @Override
   public void run(@NonNull IUIElement iUIElement) {
      ConfActivity confActivity = (ConfActivity) iUIElement;
      long j = this.confNumber;
      String str = ConfActivity.I;
      Objects.requireNonNull(confActivity);
      // The number is boxed with Long.valueOf so it can fill the string's format argument.
      ErrorDialogFragment.newInstance(confActivity.getString(R.string.zm_msg_conf_no_host, Long.valueOf(j))).show(confActivity.getSupportFragmentManager(), ErrorDialogFragment.class.getSimpleName());
   }
}
