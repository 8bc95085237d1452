package app.meeting.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;

import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

/** Asks the user to plug in a headset (shown when the speaker can't be used for the meeting audio). */
public class HeadsetDialog extends ZMDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.setMessage(R.string.zm_msg_headset_conf);
        builder.positiveButtonText = getString(android.R.string.ok);
        return builder.create();
    }
}
