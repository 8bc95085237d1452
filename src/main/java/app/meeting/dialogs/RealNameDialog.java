/*
 * Blocking notice about real-name verification during a meeting. The message links to the
 * bind-phone URL, and also to the sign-up URL when the user is not signed in on the web;
 * UrlClickListener handles the link taps. OK reports leave reason 1 to ConfMgr, leaves the call
 * and cancels the dialog. The back key is consumed and outside touches are disabled, so neither
 * one closes the dialog.
 */
package app.meeting.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.ptapp.delegate.PTAppDelegation;

import app.conf.call.ConfCallUtil;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMHtmlUtil;

public class RealNameDialog extends ZMDialogFragment {

  public static final int DEFAULT_CODE = 0;

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    AlertDialogBuilder builder = new AlertDialogBuilder(this.getActivity());
    View view = View.inflate(new ContextThemeWrapper(this.getActivity(),
        R.style.ZMDialog_Material), R.layout.zm_real_name_layout, null);
    TextView txtContent = view.findViewById(R.id.txtMsgContent);
    txtContent.setMovementMethod(LinkMovementMethod.getInstance());

    String txtMessage;
    // Signed-in users get the message with one URL; everyone else gets the one with both URLs.
    if (PTAppDelegation.getInstance().isWebSignedOn()) {
      txtMessage = this.getString(R.string.zm_msg_real_name_confirm_signin_88890,
          ConfMgr.getInstance().getBindPhoneUrlForRealNameAuth());
    } else {
      txtMessage = this.getString(R.string.zm_msg_real_name_confirm_none_signin_88890,
          ConfMgr.getInstance().getBindPhoneUrlForRealNameAuth(),
          ConfMgr.getInstance().getSignUpUrlForRealNameAuth());
    }

    txtContent.setText(ZMHtmlUtil.a(this.getContext(), txtMessage, new UrlClickListener(this)));

    builder.customView = view;
    builder.contentType = 5;
    builder.customViewPadding = false;
    builder.cancelable = true;
    builder.positiveButtonListener = (dialog, which) -> {
      FragmentActivity activity = this.getActivity();
      // The call is left only when the host is a ConfActivity; on any other host, OK only cancels
      // the dialog.
      if (activity instanceof ConfActivity) {
        ConfActivity confActivity = (ConfActivity) activity;
        // The leave reason goes out before leaveCall, as the string "1" with true.
        ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(1), true);
        ConfCallUtil.leaveCall(confActivity);
      }
      if (dialog != null) {
        dialog.cancel();
      }
    };
    builder.positiveButtonText = builder.context.getString(R.string.zm_btn_ok);

    AlertDialog2 dialog = new AlertDialog2(builder, builder.theme);
    builder.dialog = dialog;
    dialog.setCancelable(builder.cancelable);
    DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
    if (dismissListener != null) {
      dialog.setOnDismissListener(dismissListener);
    }
    // Returning true for KEYCODE_BACK blocks the cancel that setCancelable(true) would otherwise
    // allow; every other key falls through as unhandled.
    dialog.setOnKeyListener((dialog1, keyCode, event) -> {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        // consume the back key so the dialog stays open
        return true;
      }

      return false;
    });
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
    return dialog;
  }

  @Override
  public void dismiss() {
    // dismiss is routed to finishFragment(false) instead of the default dialog-fragment dismissal.
    this.finishFragment(false);
  }
}
