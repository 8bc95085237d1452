/*
 * Asks the user to confirm switching to start a meeting. On Yes it reads "meetingNumber" and
 * "meetingId" from the arguments. If either identifies a meeting, it forces a synchronous leave of
 * the current call, dispatches the idle message, and posts a MeetingInfoLogTask on the window's
 * decor view to run 100 ms later. No does nothing beyond closing.
 */
package app.meeting.password;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;

import app.util.StringUtil;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;

public class SwitchStartMeetingDialog extends ZMDialogFragment {
   public static final int DEFAULT_ID = 0;

   public SwitchStartMeetingDialog() {
      this.setCancelable(true);
   }

   @Override
   @NonNull
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      FragmentActivity activity = this.getActivity();
      AlertDialogBuilder builder = new AlertDialogBuilder(activity);
      builder.title = builder.context.getString(R.string.zm_alert_switch_start_meeting);
      builder.cancelable = true;
      DialogInterface.OnClickListener listListener = new DialogInterface.OnClickListener() {
         // No carries no action of its own.
         @Override
         public void onClick(DialogInterface dlg, int which) {
         }
      };
      builder.negativeButtonText = builder.context.getString(R.string.zm_btn_no);
      builder.negativeButtonListener = listListener;
      DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dlg2, int which2) {
            Bundle arguments = SwitchStartMeetingDialog.this.getArguments();
            // Arguments are read at click time; with none, Yes does nothing.
            if (arguments != null) {
               // A number of 0 counts as absent, so the switch goes ahead when the number is
               // non-zero or the ID is non-empty. For example, number 0 with an empty or null ID
               // does nothing.
               long meetingNumber = arguments.getLong("meetingNumber", 0L);
               String meetingId = arguments.getString("meetingId");
               if (meetingNumber != 0L || !StringUtil.isEmptyOrNull(meetingId)) {
                  // The leave and the idle dispatch are issued before the task is posted, so the
                  // task runs only after both calls have returned.
                  PTApp.getInstance().forceSyncLeaveCurrentCall();
                  PTApp.getInstance().dispatchIdleMessage();
                  ZMActivity activity = (ZMActivity)SwitchStartMeetingDialog.this.getActivity();
                  if (activity != null) {
                     MeetingInfoLogTask switchCallTask = new MeetingInfoLogTask(SwitchStartMeetingDialog.this, activity, meetingNumber, meetingId);
                     // Posting to the decor view runs the task on the UI thread at least 100 ms
                     // later; a detached fragment skips it.
                     activity.getWindow().getDecorView().postDelayed(switchCallTask, 100L);
                  }

               }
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
