package app.chat.thread;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;

import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * Says that the meeting or webinar needs registration (argument instruction, a string id), with
 * the name and email it would register (arguments screenName, email).
 */
public class RegisterInstructionDialog extends ZMDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.setTitle(args.getInt("instruction"));
        builder.setMessage(getString(R.string.confdlg_register_as, args.getString("screenName"), args.getString("email")));
        builder.positiveButtonText = getString(R.string.zm_btn_ok);
        return builder.create();
    }
}
