/*
 * Event action that shows the activity's MeetingPromptDialog, created once and kept in W0, unless
 * the call is in silent mode or is a direct share client. It uses the activity from the
 * constructor, not the UI element passed to run().
 */
package app.conf.events;

import android.app.Dialog;

import app.conf.call.ConfCallUtil;
import app.meeting.dialogs.MeetingPromptDialog;

import com.zipow.videobox.ConfActivityNormal;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ShowBottomDialogAction extends EventAction {
   public final ConfActivityNormal activity;

   public ShowBottomDialogAction(ConfActivityNormal activity, String str) {
      super(str);
      this.activity = activity;
   }

   /**
    * Shows the prompt dialog unless it is already showing.
    */
   @Override
   public void run(IUIElement iUIElement) {
      if (ConfCallUtil.inSilentMode() || ConfCallUtil.isDirectShareClient()) { return; }

      ConfActivityNormal ctn = this.activity;
      // An existing W0 whose dialog is null or not showing is shown again; only a dialog that is
      // showing stops the run.
      if (ctn.W0 == null) {
         ctn.W0 = new MeetingPromptDialog();
      } else {
         Dialog dialog = ctn.W0.getDialog();

         boolean isShown = dialog != null && dialog.isShowing();
         if (isShown) return;
      }

      ctn = this.activity;
      ctn.W0.show(ctn.getSupportFragmentManager(), MeetingPromptDialog.class.getName());
   }
}
