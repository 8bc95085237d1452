/*
 * Shows a meeting permission prompt with one "got it" button; both that button and cancelling the
 * dialog call M() on the host ConfActivity, when one is attached.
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

public class PermissionPromptDialog extends ZMDialogFragment {
   public static final int DEFAULT_ID = 0;

   public PermissionPromptDialog() {
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      super.onCancel(dialog);
      // The host must be a ConfActivity or the cast throws; when detached, nothing is called.
      ConfActivity activity = (ConfActivity)this.getActivity();
      if (activity != null) {
         activity.M();
      }

   }

   @Override
   @NonNull
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      FragmentActivity activity = this.getActivity();
      AlertDialogBuilder builder = new AlertDialogBuilder(activity);
      // Carried into dialog.setCancelable below, so the back key can cancel and onCancel runs.
      builder.cancelable = true;
      builder.title = builder.context.getString(R.string.zm_title_permission_prompt);
      builder.contentType = 1;
      builder.setMessage(builder.context.getString(R.string.zm_msg_meeting_permission));
      DialogInterface.OnClickListener listListener = new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dlg, int which) {
            ConfActivity activity = (ConfActivity)PermissionPromptDialog.this.getActivity();
            if (activity != null) {
               activity.M();
            }

         }
      };
      builder.positiveButtonListener = listListener;
      builder.positiveButtonText = builder.context.getString(R.string.zm_btn_got_it);
      AlertDialog2 dialog = new AlertDialog2(builder, builder.theme);
      builder.dialog = dialog;
      dialog.setCancelable(builder.cancelable);
      DialogInterface.OnDismissListener tmp = builder.onDismissListener;
      if (tmp != null) {
         dialog.setOnDismissListener(tmp);
      }
      // Touches outside do not close the prompt; only the button or the back key end it.
      dialog.setCanceledOnTouchOutside(false);
      return dialog;
   }
}
