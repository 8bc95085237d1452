/*
 * Shows that the conference failed, with the error code from the arguments formatted into the
 * message and a single OK button.
 */
package app.meeting.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;

import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

/** Tells that the conference failed with an error code (argument arg_error_code). */
public class ErrorCodeDialog extends ZMDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments, or without the key, the code falls back to 0, so the message then
        // shows 0.
        int errorCode = getArguments() != null ? getArguments().getInt("arg_error_code") : 0;
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        // The code fills the string's format argument, e.g. 5 is placed into its placeholder.
        builder.setMessage(getString(R.string.confdlg_error_code, errorCode));
        builder.positiveButtonText = getString(R.string.zm_btn_ok);
        return builder.create();
    }
}
