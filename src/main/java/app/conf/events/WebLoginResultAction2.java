/*
 * Event action that reacts to a web login result code on the WelcomeActivity. A code of 0 calls
 * J() and clears D. 1006 shows a login-expired alert with a retry listener on OK. Every other code
 * picks a message and shows it through DialogUtils2. All non-zero paths first call setRencentJid
 * and H(false), and each alert is shown only while D is false.
 */
package app.conf.events;

import android.content.DialogInterface;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import app.signin.DialogUtils2;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.WelcomeActivity;
import com.zipow.videobox.ptapp.PTApp;

import java.util.Objects;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class WebLoginResultAction2 extends EventAction {

   public final long resultCode;

   public WebLoginResultAction2(WelcomeActivity welcomeActivity, String str, long j) {
      super(str);
      this.resultCode = j;
   }

   @Override
   public void run(@NonNull IUIElement iUIElement) {
      WelcomeActivity welcomeActivity = (WelcomeActivity) iUIElement;
      long j = this.resultCode;
      String str = WelcomeActivity.L;
      Objects.requireNonNull(welcomeActivity);
      ZMLog.g(WelcomeActivity.L, "onWebLogin, result=%d", new Object[]{Long.valueOf(j)});
      String str2 = "";
      if (j == 0) {
         welcomeActivity.J();
         welcomeActivity.D = false;
         return;
      }
      Resources resources;
      int i;
      if (j == 1006) {
         PTApp.getInstance().setRencentJid(str2);
         welcomeActivity.H(false);
         // D is set true as an alert is shown, and in this method only the 0 path sets it back.
         // After one alert, later failures stay silent until a 0 result arrives.
         if (!welcomeActivity.D) {
            welcomeActivity.D = true;
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(welcomeActivity);
            alertDialogBuilder.title = welcomeActivity.getString(R.string.zm_msg_login_expired_title);
            alertDialogBuilder.contentType = 1;
            alertDialogBuilder.setMessage(alertDialogBuilder.context.getString(R.string.zm_msg_login_expired));
            alertDialogBuilder.cancelable = true;
            alertDialogBuilder.positiveButtonListener = new WelcomeRetryListener(welcomeActivity);
            alertDialogBuilder.positiveButtonText = alertDialogBuilder.context.getString(R.string.zm_btn_ok);
            AlertDialog2 alertDialog2 = new AlertDialog2(alertDialogBuilder, alertDialogBuilder.theme);
            alertDialogBuilder.dialog = alertDialog2;
            alertDialog2.setCancelable(alertDialogBuilder.cancelable);
            DialogInterface.OnDismissListener onDismissListener = alertDialogBuilder.onDismissListener;
            if (onDismissListener != null) {
               alertDialog2.setOnDismissListener(onDismissListener);
            }
            alertDialog2.show();
        }
        return;
      }

      PTApp.getInstance().setRencentJid(str2);
      welcomeActivity.H(false);
      // The code is cast to int to pick the message. 2006 gives the feature-not-enabled text, and
      // 1000, 1001 and 1002 give the auth-failed text. Any other code, such as 5003, gives the
      // error-code text with the long value filled in.
      int i2 = (int) j;

      if (i2 == 1006) {
         resources = welcomeActivity.getResources();
         i = R.string.zm_alert_auth_token_failed_msg;
      } else if (i2 == 2006) {
         resources = welcomeActivity.getResources();
         i = R.string.zm_rc_alert_meetings_feature_is_not_enabled;
      } else if (i2 != 1000 && i2 != 1001 && i2 != 1002) {
         // This path shows its alert and returns early, so it never reaches the shared lookup
         // below.
         str2 = welcomeActivity.getResources().getString(R.string.zm_alert_auth_error_code_msg, new Object[]{Long.valueOf(j)});
         if (!welcomeActivity.D) {
            welcomeActivity.D = true;
            DialogUtils2.showAlert(welcomeActivity, str2);
            return;
         }
         return;
      } else {
         resources = welcomeActivity.getResources();
         i = R.string.zm_alert_auth_zoom_failed_msg;
      }
      // Shared path for 2006 and for 1000 to 1002: the chosen resource id is resolved to text
      // here.
      str2 = resources.getString(i);
      if (!welcomeActivity.D) {
         welcomeActivity.D = true;
         DialogUtils2.showAlert(welcomeActivity, str2);
      }
   }
}
