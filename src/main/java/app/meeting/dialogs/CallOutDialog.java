/*
 * Shows a message naming the number being called, with a Cancel button that asks the conference
 * status object to hang up.
 */
package app.meeting.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.ConfMgr;

import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

/** Shown while the meeting calls the number in args_phone_number; Cancel hangs the call up. */
public class CallOutDialog extends ZMDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Missing arguments or a missing key give null, and the message then shows an empty string
        // in place of the number.
        String number = args == null ? null : args.getString("args_phone_number");
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.setMessage(getString(R.string.zm_msg_calling_out_conf, number == null ? "" : number));
        builder.negativeButtonText = getString(android.R.string.cancel);
        builder.negativeButtonListener = (dialog, which) -> {
            // The status object can be null, and then Cancel hangs nothing up.
            CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
            if (status != null) {
                status.hangUp();
            }
        };
        return builder.create();
    }
}
