/*
 * Shows a meeting alert offering to end the other meeting or cancel. "End other meeting" reports
 * leave reason 1 to ConfMgr, logs the action and sends conference command 69. Cancel and
 * cancelling the dialog both report leave reason 17 and leave the call through ConfCallUtil. Each
 * handler looks up the host activity when it runs and does nothing if the fragment is detached.
 */
package app.meeting.password;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.ConfMgr;

import app.conf.call.ConfCallUtil;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMLog;

public class EndOtherMeetingDialog extends ZMDialogFragment {
   public static final int NO_REQUEST = 0;

   @Override
   @NonNull
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      FragmentActivity activity = this.getActivity();
      AlertDialogBuilder builder = new AlertDialogBuilder(activity);
      builder.title = builder.context.getString(R.string.zm_alert_meeting_alert);
      builder.contentType = 1;
      builder.setMessage(builder.context.getString(R.string.zm_msg_conffail_single_meeting_restricted_confirm));
      DialogInterface.OnClickListener listListener = new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dlg, int which) {
            // The host must be a ConfActivity or the cast throws; a null activity, as after
            // detaching, skips the whole action.
            ConfActivity activity = (ConfActivity)EndOtherMeetingDialog.this.getActivity();
            if (activity != null) {
               // The reason code is passed as its decimal string, here "1".
               ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(1), true);
               ZMLog.g(ConfCallUtil.TAG, "endOtherMeeting");
               ConfMgr.getInstance().handleConfCmd(69);
            }
         }
      };
      builder.positiveButtonListener = listListener;
      builder.positiveButtonText = builder.context.getString(R.string.zm_btn_end_other_meeting);
      DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dlg2, int which2) {
            ConfActivity activity = (ConfActivity)EndOtherMeetingDialog.this.getActivity();
            if (activity != null) {
               // Same steps as onCancel, so the Cancel button and a cancel gesture leave the call
               // identically.
               ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(17), true);
               ConfCallUtil.leaveCall(activity);
            }
         }
      };
      builder.negativeButtonText = builder.context.getString(R.string.zm_btn_cancel);
      builder.negativeButtonListener = buttonListener;
      AlertDialog2 dialog = new AlertDialog2(builder, builder.theme);
      builder.dialog = dialog;
      dialog.setCancelable(builder.cancelable);
      DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
      if (dismissListener != null) {
         dialog.setOnDismissListener(dismissListener);
      }
      return dialog;
   }

   public EndOtherMeetingDialog() {
      this.setCancelable(true);
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      super.onCancel(dialog);
      ConfActivity activity = (ConfActivity)this.getActivity();
      if (activity != null) {
         ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(17), true);
         ConfCallUtil.leaveCall(activity);
      }
   }
}
