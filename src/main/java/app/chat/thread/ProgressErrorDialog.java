/*
 * showDialog adds a fresh instance tagged with the class name. onCreateDialog builds a one-button
 * alert with the leave-failed message.
 */
package app.chat.thread;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.teldenix.thinkspace.R;

import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

/** Shown after a leave or end in progress failed (EndProgressAction). */
public class ProgressErrorDialog extends ZMDialogFragment {
    public static void showDialog(FragmentManager fm) {
        new ProgressErrorDialog().show(fm, ProgressErrorDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws when the fragment is not attached.
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.setMessage(R.string.confdlg_leave_failed);
        builder.positiveButtonText = getString(R.string.zm_btn_ok);
        return builder.create();
    }
}
