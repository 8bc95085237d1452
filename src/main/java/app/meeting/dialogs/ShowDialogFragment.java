/*
 * Shows a fixed conference notice with OK; it takes no arguments, so every instance shows the same
 * text.
 */
package app.meeting.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;

import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

/** The conference's notice dialog (ConfDialogAction): a message with OK. */
public class ShowDialogFragment extends ZMDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        // The message comes from the resource id alone, so callers cannot change what it says.
        builder.setMessage(R.string.confdlg_conf_notice);
        builder.positiveButtonText = getString(R.string.zm_btn_ok);
        return builder.create();
    }
}
