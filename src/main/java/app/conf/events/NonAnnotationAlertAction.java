/*
 * Event action that builds and shows a cancelable alert on the conference activity with the
 * non-annotation message and a single OK button. It fills the AlertDialogBuilder's fields
 * directly, then constructs the AlertDialog2 itself from the builder and its theme. Each run shows
 * a new alert.
 */
package app.conf.events;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivityNormal;

import java.util.Objects;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class NonAnnotationAlertAction extends EventAction {
   public NonAnnotationAlertAction(ConfActivityNormal confActivityNormal, String str) {
      super(str);
   }

   @Override
   public void run(@NonNull IUIElement iUIElement) {
      ConfActivityNormal confActivityNormal = (ConfActivityNormal) iUIElement;
      String unused = ConfActivityNormal.o1;
      Objects.requireNonNull(confActivityNormal);
      AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(confActivityNormal);
      alertDialogBuilder.cancelable = true;
      alertDialogBuilder.contentType = 1;
      alertDialogBuilder.setMessage(confActivityNormal.getString(R.string.zm_alert_non_annotation_joined));
      // EmptyClickListener's onClick has an empty body, so OK adds no behaviour of its own.
      alertDialogBuilder.positiveButtonListener = new EmptyClickListener(confActivityNormal);
      alertDialogBuilder.positiveButtonText = alertDialogBuilder.context.getString(R.string.zm_btn_ok);
      AlertDialog2 alertDialog2 = new AlertDialog2(alertDialogBuilder, alertDialogBuilder.theme);
      // The builder keeps a reference to the dialog it describes.
      alertDialogBuilder.dialog = alertDialog2;
      alertDialog2.setCancelable(alertDialogBuilder.cancelable);
      // A dismiss listener is copied only if the builder holds one; this method sets none itself.
      DialogInterface.OnDismissListener onDismissListener = alertDialogBuilder.onDismissListener;
      if (onDismissListener != null) {
         alertDialog2.setOnDismissListener(onDismissListener);
      }
      alertDialog2.show();
   }
}
