/*
 * Event action that closes the conference activity's progress dialog held in S0 and, when the
 * stored flag is non-zero, then shows a ProgressErrorDialog.
 */
package app.conf.events;

import android.app.ProgressDialog;

import androidx.annotation.NonNull;

import app.chat.thread.ProgressErrorDialog;

import com.zipow.videobox.ConfActivityNormal;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class EndProgressAction extends EventAction {
   public final long leaveFlag;

   public EndProgressAction(ConfActivityNormal confActivityNormal, String str, long j) {
      super(str);
      this.leaveFlag = j;
   }

   @Override
   public void run(@NonNull IUIElement iUIElement) {
      ConfActivityNormal confActivityNormal = (ConfActivityNormal) iUIElement;
      long leaveFlag = this.leaveFlag;
      ProgressDialog progressDialog = confActivityNormal.S0;
      // S0 is cleared after dismissal, so a later run finds null and does not dismiss the same
      // dialog again.
      if (progressDialog != null) {
         progressDialog.dismiss();
         confActivityNormal.S0 = null;
      }
      // The error dialog does not depend on S0: a non-zero flag shows it even when no progress
      // dialog was open.
      if (leaveFlag != 0L) {
         ProgressErrorDialog.showDialog(confActivityNormal.getSupportFragmentManager());
      }
   }
}
