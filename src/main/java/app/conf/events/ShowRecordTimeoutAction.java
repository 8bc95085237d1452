/*
 * Event action that builds and shows an alert on ConfActivityNormal saying recording start timed
 * out, with one OK button whose listener does nothing. It fills an AlertDialogBuilder by hand,
 * creates an AlertDialog2 from it, stores that dialog back on the builder, then applies the
 * builder's cancelable and dismiss settings before showing.
 */
package app.conf.events;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivityNormal;

import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ShowRecordTimeoutAction extends EventAction {
    @Override
    public void run(@NonNull IUIElement iUIElement) {
        ConfActivityNormal confActivityNormal = (ConfActivityNormal) iUIElement;
        String str = ConfActivityNormal.o1;
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(confActivityNormal);
        dialogBuilder.message = confActivityNormal.getString(R.string.zm_record_msg_start_cmr_timeout);
        dialogBuilder.positiveButtonListener = new EmptyDismissClickListener(confActivityNormal);
        dialogBuilder.positiveButtonText = dialogBuilder.context.getString(R.string.zm_btn_ok);
        AlertDialog2 show = new AlertDialog2(dialogBuilder, dialogBuilder.theme);
        dialogBuilder.dialog = show;
        show.setCancelable(dialogBuilder.cancelable);
        DialogInterface.OnDismissListener onDismissListener = dialogBuilder.onDismissListener;
        // A dismiss listener is attached only when the builder holds one; nothing in this method
        // sets it.
        if (onDismissListener != null) {
            show.setOnDismissListener(onDismissListener);
        }
        // This overrides the builder's cancelable value applied above, so the dialog can always be
        // cancelled, though not by touching outside it.
        show.setCancelable(true);
        show.setCanceledOnTouchOutside(false);
        show.show();
    }

    public ShowRecordTimeoutAction(ConfActivityNormal confActivityNormal, String str) {
        super(str);
    }
}
