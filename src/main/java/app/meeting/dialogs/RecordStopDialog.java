/*
 * Asks before stopping the cloud recording: Stop calls ConfCallUtil.stopCmr(false), and Cancel
 * only closes the dialog.
 */
package app.meeting.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;

import app.conf.call.ConfCallUtil;
import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

/** Asks before the cloud recording stops; Stop ends it. */
public class RecordStopDialog extends ZMDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.setMessage(R.string.zm_msg_stop_record);
        builder.positiveButtonText = getString(R.string.zm_btn_stop);
        // The lambda ignores which button was pressed, since it is attached only to the positive
        // button.
        builder.positiveButtonListener = (dialog, which) -> ConfCallUtil.stopCmr(false);
        // The platform's cancel text is used here.
        builder.negativeButtonText = getString(android.R.string.cancel);
        return builder.create();
    }
}
