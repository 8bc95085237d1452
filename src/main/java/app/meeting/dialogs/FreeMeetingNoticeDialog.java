/*
 * Shows a fixed free-meeting notice with OK; it reads no arguments, so every instance shows the
 * same text.
 */
package app.meeting.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;

import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

/** A free meeting's notice that it ends at its time limit. */
public class FreeMeetingNoticeDialog extends ZMDialogFragment {
    public static final int NO_REQUEST = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        // Passing the resource id lets the builder load the text itself, so no getString call is
        // needed here.
        builder.setMessage(R.string.confdlg_free_meeting_notice);
        builder.positiveButtonText = getString(R.string.zm_btn_ok);
        return builder.create();
    }
}
