/*
 * Message dialog that turns an integer status code from its arguments into localized text and
 * shows it with a single OK button. When OK is tapped, the optional okListener is called first,
 * then the fragment dismisses itself. Without arguments, an empty dialog is returned instead.
 */
package app.meeting.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;

import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

public class StatusMessageDialog extends ZMDialogFragment {

  public static final int NONE = 0;


  /**
   * This is set from the "status" argument in onCreateDialog and stays NONE until then.
   */
  public int status = NONE;

  @Nullable
  public DialogInterface.OnClickListener okListener = null;

  public StatusMessageDialog() {
    this.setCancelable(true);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = this.getArguments();
    if (args == null) {
      return createEmptyDialog();
    }

    // getInt returns 0 when the key is absent, which matches no case and leaves the message empty.
    this.status = args.getInt("status");

    View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.zm_dailog_msg_txt_view, null, false);
    TextView txtMsg = view.findViewById(R.id.txtMsg);

    String msg = "";
    // Codes map in groups: 23 and 24 to the network error, 25 and 26 to the valid-key prompt, 27,
    // 28 and 40 to the version message, and 35 to the new-key prompt. For example, status 40 shows
    // the version text, while 30 matches nothing and the text stays empty.
    switch (status) {
      case 23:
      case 24:
        msg = this.getString(R.string.zm_msg_net_error_52777);
        break;

      case 25:
      case 26:
        msg = this.getString(R.string.zm_msg_enter_valid_sharing_key_meeting_id_52777);
        break;

      case 27:
      case 28:
      case 40:
        msg = this.getString(R.string.zm_msg_zr_version_is_too_old_52777);
        break;

      case 35:
        msg = this.getString(R.string.zm_msg_enter_new_sharing_key_meeting_id_52777);
        break;
    }
    txtMsg.setText(msg);

    AlertDialogBuilder builder = new AlertDialogBuilder(this.getActivity());
    builder.customView = view;
    builder.contentType = 5;
    builder.customViewPadding = false;
    builder.negativeButtonText = builder.context.getString(R.string.zm_btn_ok);
    // okListener receives the dialog and button id before the fragment dismisses itself.
    builder.negativeButtonListener = (dialog, which) -> {
      if (okListener != null) {
        okListener.onClick(dialog, which);
      }
      this.dismiss();
    };
    AlertDialog2 alertDialog = new AlertDialog2(builder, builder.theme);
    builder.dialog = alertDialog;
    alertDialog.setCancelable(builder.cancelable);
    DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
    if (dismissListener != null) {
      alertDialog.setOnDismissListener(dismissListener);
    }
    // Outside touches do not close this dialog; only OK or a cancel does.
    alertDialog.setCanceledOnTouchOutside(false);
    return alertDialog;
  }
}
