package app.meeting.password;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.helpers.AppHelpers;
import app.meeting.dialogs.DialogHelper;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.confapp.component.ZMConfComponentMgr;

import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;

import us.zoom.androidlib.app.ZMDialogFragment;

public class ShareUrlDialog extends ZMDialogFragment {
   public static final int DEFAULT_ID = 0;

   public ShareUrlDialog() {
      this.setCancelable(true);
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      super.onCancel(dialog);
      // Cancelling ends the share the same way as the Cancel button.
      ZMConfComponentMgr.getInstance().stopShare();
   }

   @Override
   @NonNull
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      View customView = LayoutInflater.from(this.getActivity()).inflate(R.layout.zm_inputurl, null, false);
      // Captured by the positive listener and read only when Share is tapped.
      EditText editText = (EditText) customView.findViewById(R.id.inputurl);
      FragmentActivity activity = this.getActivity();
      AlertDialogBuilder builder = new AlertDialogBuilder(activity);
      builder.title = builder.context.getString(R.string.zm_btn_share_url);
      builder.customView = customView;
      builder.contentType = 5;
      builder.customViewPadding = false;
      DialogInterface.OnClickListener listListener = new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dlg, int which) {
            String url = editText.getText().toString();
            // The host must be a ConfActivityNormal for the cast; with no activity, blank input
            // just returns without an alert.
            ConfActivityNormal activity = (ConfActivityNormal)ShareUrlDialog.this.getActivity();
            // Trimming is used only for this emptiness check; the string that is shared keeps its
            // original spacing.
            if ("".equals(url.trim())) {
               if (activity != null) {
                  DialogHelper.showAlert(activity, activity.getSupportFragmentManager(), R.string.zm_alert_invlid_url, true);
               }

               return;
            }

            if (!url.startsWith("http://") && !url.startsWith("https://")) {
               url = AppHelpers.concatTwo("http://", url);
            }

            ZMConfComponentMgr.getInstance().startShareWebview(url);
         }
      };
      builder.positiveButtonListener = listListener;
      builder.positiveButtonText = builder.context.getString(R.string.zm_btn_share);
      DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dlg2, int which2) {
            ZMConfComponentMgr.getInstance().stopShare();
         }
      };
      builder.negativeButtonText = builder.context.getString(R.string.zm_btn_cancel);
      builder.negativeButtonListener = buttonListener;
      AlertDialog2 dialog1 = new AlertDialog2(builder, builder.theme);
      builder.dialog = dialog1;
      dialog1.setCancelable(builder.cancelable);
      DialogInterface.OnDismissListener tmp = builder.onDismissListener;
      if (tmp != null) {
         dialog1.setOnDismissListener(tmp);
      }
      // Outside touches do not close the dialog, so the user must choose a button or use the back
      // key.
      dialog1.setCanceledOnTouchOutside(false);
      // builder.dialog is reassigned here, so from this point it refers to the dialog that is
      // returned.
      AlertDialog2 dialog = new AlertDialog2(builder, builder.theme);
      builder.dialog = dialog;
      dialog.setCancelable(builder.cancelable);
      DialogInterface.OnDismissListener tmp2 = builder.onDismissListener;
      if (tmp2 != null) {
         dialog.setOnDismissListener(tmp2);
      }
      dialog.setCanceledOnTouchOutside(false);
      return dialog;
   }
}
