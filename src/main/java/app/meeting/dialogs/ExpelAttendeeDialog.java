/*
 * Confirmation dialog for removing an attendee from the meeting. onCreateDialog reads a serialized
 * AttendeeItem stored under "attendee_item" in the arguments into the attendee field. It then
 * builds an OK/Cancel AlertDialog2 titled with the attendee's name, and OK asks ConfMgr to expel
 * that attendee by jid. When the attendee is missing, an empty dialog is returned and onResume
 * dismisses it.
 */
package app.meeting.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.confapp.ConfMgr;

import app.meeting.ui.AttendeeItem;
import app.util.StringUtil;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

public class ExpelAttendeeDialog extends ZMDialogFragment {

  @Nullable
  public AttendeeItem attendee;

  public ExpelAttendeeDialog() {
    this.setCancelable(true);
  }

  @Override
  public void onResume() {
    super.onResume();
    // attendee is filled in onCreateDialog, which runs before onResume, so null here means the
    // arguments carried no attendee; dismissAllowingStateLoss still works after the state has been
    // saved.
    if (this.attendee == null) {
      this.dismissAllowingStateLoss();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = this.getArguments();
    if (args == null) {
      return createEmptyDialog();
    }

    this.attendee = (AttendeeItem) args.getSerializable("attendee_item");
    if (this.attendee == null) {
      return createEmptyDialog();
    }

    // The attendee name is passed as both format arguments.
    String txtTitle = this.getString(R.string.zm_alert_expel_user_confirm_webinar_63825, this.attendee.name, this.attendee.name);
    AlertDialogBuilder builder = new AlertDialogBuilder(this.getActivity());
    builder.title = txtTitle;
    builder.cancelable = true;
    builder.negativeButtonText = builder.context.getString(R.string.zm_btn_cancel);
    builder.negativeButtonListener = (dialog, which) -> {
      // cancel only closes the dialog
    };
    builder.positiveButtonListener = (dialog, which) -> {
      if (this.attendee != null) {
        String jid = this.attendee.jid;
        // A null or empty jid leaves the conference untouched when OK is pressed.
        if (!StringUtil.isEmptyOrNull(jid)) {
          ConfMgr.getInstance().expelAttendee(jid);
        }
      }
    };
    builder.positiveButtonText = builder.context.getString(R.string.zm_btn_ok);
    AlertDialog2 alertDialog = new AlertDialog2(builder, builder.theme);
    builder.dialog = alertDialog;
    alertDialog.setCancelable(builder.cancelable);
    DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
    if (dismissListener != null) {
      alertDialog.setOnDismissListener(dismissListener);
    }
    return alertDialog;
  }

}
