/*
 * Asks the user to confirm switching calls, with the title chosen by the "isStart" argument. Yes
 * passes the "urlAction" and "screenName" arguments to b1 on the host ConfActivity. No has no
 * action beyond closing the dialog.
 */
package app.meeting.password;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivity;

import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;

import us.zoom.androidlib.app.ZMDialogFragment;

public class SwitchCallDialog extends ZMDialogFragment {
   public SwitchCallDialog() {
      this.setCancelable(true);
   }

   @Override
   @NonNull
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Bundle arguments = this.getArguments();
      if (arguments == null) {
         // Without arguments the base class supplies an empty dialog with no buttons.
         return this.createEmptyDialog();
      } else {
         // Either value is null if its key is missing; both are captured and passed on unchanged
         // when Yes is tapped.
         String screenName = arguments.getString("screenName");
         String urlAction = arguments.getString("urlAction");
         boolean isStart = arguments.getBoolean("isStart", false);
         FragmentActivity activity = this.getActivity();
         AlertDialogBuilder builder = new AlertDialogBuilder(activity);
         int titleRes = isStart ? R.string.zm_alert_switch_call_start : R.string.zm_alert_switch_call;
         builder.title = titleRes > 0 ? builder.context.getString(titleRes) : null;
         builder.cancelable = true;
         DialogInterface.OnClickListener listListener = new DialogInterface.OnClickListener() {
            // Empty on purpose in effect: No triggers nothing of its own.
            @Override
            public void onClick(DialogInterface dlg, int which) {
            }
         };
         builder.negativeButtonText = builder.context.getString(R.string.zm_btn_no);
         builder.negativeButtonListener = listListener;
         DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dlg2, int which2) {
               // Looked up at click time; a detached fragment skips the call, and a host that is
               // not a ConfActivity fails the cast.
               ConfActivity activity = (ConfActivity)SwitchCallDialog.this.getActivity();
               if (activity != null) {
                  activity.b1(urlAction, screenName);
               }

            }
         };
         builder.positiveButtonListener = buttonListener;
         builder.positiveButtonText = builder.context.getString(R.string.zm_btn_yes);
         AlertDialog2 dialog = new AlertDialog2(builder, builder.theme);
         builder.dialog = dialog;
         dialog.setCancelable(builder.cancelable);
         DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
         if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
         }
         return dialog;
      }
   }
}
