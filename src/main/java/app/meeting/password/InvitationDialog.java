/*
 * Shows an incoming call invitation taken from the "invitation" argument, titled with the sender's
 * screen name and worded for either a group or a one-to-one call. Accept starts
 * IntegrationActivity with action IntegrationActivity.y and the invitation as an extra, then
 * leaves the current call. Decline cancels the dialog, which routes through onCancel; that starts
 * IntegrationActivity with action IntegrationActivity.z. Both paths read the invitation field that
 * onCreateDialog stores.
 */
package app.meeting.password;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.IntegrationActivity;
import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.util.ActivityStartHelper;

import app.conf.call.ConfCallUtil;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;

import us.zoom.androidlib.app.ZMDialogFragment;

public class InvitationDialog extends ZMDialogFragment {
   public static final int DEFAULT_ID = 0;
   @Nullable
   public PTAppProtos.InvitationItem invitation;

   public InvitationDialog() {
      this.setCancelable(true);
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      super.onCancel(dialog);
      PTAppProtos.InvitationItem cancelledInvitation = this.invitation;
      if (cancelledInvitation != null) {
         ConfActivity activity = (ConfActivity)this.getActivity();
         if (activity != null) {
            // The application context is used to build and start the intent, not the activity
            // itself.
            Context context = activity.getApplicationContext();
            String unused = IntegrationActivity.t;
            Intent intent = new Intent(context, IntegrationActivity.class);
            intent.setFlags(268435456);
            intent.setAction(IntegrationActivity.z);
            intent.putExtra("invitation", cancelledInvitation);
            ActivityStartHelper.startActivityForeground(context, intent);
         }

      }
   }

   @Override
   @NonNull
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Bundle arguments = this.getArguments();
      if (arguments == null) {
         // Without arguments the base class supplies an empty dialog, and invitation stays null.
         return this.createEmptyDialog();
      } else {
         this.invitation = (PTAppProtos.InvitationItem)arguments.getSerializable("invitation");
         // When arguments exist but hold no invitation, a bare dialog with no title, message or
         // buttons is returned.
         if (this.invitation == null) {
            FragmentActivity activity = this.getActivity();
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            AlertDialog2 dialog = new AlertDialog2(builder, builder.theme);
            builder.dialog = dialog;
            dialog.setCancelable(builder.cancelable);
            DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
            if (dismissListener != null) {
               dialog.setOnDismissListener(dismissListener);
            }
            return dialog;
         } else {
            String message;
            // Group wording needs both a non-empty group ID and a non-empty group name; for
            // example, a name with an empty ID falls back to the one-to-one message. The group
            // message is formatted with the group name and the member count.
            if (!TextUtils.isEmpty(this.invitation.getGroupID()) && !TextUtils.isEmpty(this.invitation.getGroupName())) {
               message = this.getResources().getString(R.string.zm_msg_calling_new_group_54639, new Object[]{this.invitation.getGroupName(), Integer.valueOf(this.invitation.getGroupmembercount())});
            } else {
               message = this.getResources().getString(R.string.zm_msg_calling_new_11_54639);
            }

            FragmentActivity activity = this.getActivity();
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.title = this.invitation.getFromUserScreenName();
            builder.setMessage(message);
            DialogInterface.OnClickListener listListener = new DialogInterface.OnClickListener() {
               @Override
               public void onClick(@NonNull DialogInterface dialog2, int which) {
                  // Cancelling instead of dismissing makes Decline go through onCancel, so it is
                  // handled the same way as the back key.
                  dialog2.cancel();
               }
            };
            builder.negativeButtonText = builder.context.getString(R.string.zm_btn_decline);
            builder.negativeButtonListener = listListener;
            DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog2, int which) {
                  // Read at click time, so it is the invitation stored when this dialog was built.
                  PTAppProtos.InvitationItem closedInvitation = InvitationDialog.this.invitation;
                  ConfActivity activity = (ConfActivity)InvitationDialog.this.getActivity();
                  if (activity != null) {
                     Context context = activity.getApplicationContext();
                     String unused = IntegrationActivity.t;
                     Intent intent = new Intent(context, IntegrationActivity.class);
                     intent.setFlags(268435456);
                     intent.setAction(IntegrationActivity.y);
                     intent.putExtra("invitation", closedInvitation);
                     ActivityStartHelper.startActivityForeground(context, intent);
                     // The call is left only after the start request for IntegrationActivity has
                     // been made.
                     ConfCallUtil.leaveCall(activity);
                  }

               }
            };
            builder.positiveButtonListener = buttonListener;
            builder.positiveButtonText = builder.context.getString(R.string.zm_btn_accept);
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
}
