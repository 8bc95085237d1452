/*
 * Shows a titled recording disclaimer; Continue calls ConfCallUtil.startCmr, and Cancel leaves
 * recording off, so the recording starts only after the user accepts.
 */
package app.meeting.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;

import app.conf.call.ConfCallUtil;
import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

/** The recording disclaimer shown before recording starts; Continue starts the recording. */
public class RecordingDisclaimerDialog extends ZMDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.setTitle(R.string.zm_title_recording_disclaimer);
        builder.setMessage(R.string.zm_msg_recording_disclaimer);
        builder.positiveButtonText = getString(R.string.zm_btn_continue);
        // This is the only place in the dialog that starts recording, so closing it any other way
        // starts nothing.
        builder.positiveButtonListener = (dialog, which) -> ConfCallUtil.startCmr();
        // The platform's cancel text is used here.
        builder.negativeButtonText = getString(android.R.string.cancel);
        return builder.create();
    }
}
