/*
 * Shows a one-button alert whose message is only a string id kept in the fragment's arguments, so
 * the fragment can rebuild the same text when it is recreated. showAlert stores the id and the
 * cancelable flag, and AlertFragment reads both back when it builds its dialog.
 */
package app.meeting.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.teldenix.thinkspace.R;

import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

/** Alerts of the meeting screens. */
public class DialogHelper {
    /** Shows a message (a string id) with OK, as a dialog fragment that survives rotation. */
    public static void showAlert(Context context, FragmentManager fm, int messageId, boolean cancelable) {
        AlertFragment alert = new AlertFragment();
        Bundle args = new Bundle();
        // The "messageId" key must match the one AlertFragment reads in onCreateDialog.
        args.putInt("messageId", messageId);
        alert.setArguments(args);
        alert.setCancelable(cancelable);
        alert.show(fm, AlertFragment.class.getName());
    }

    public static class AlertFragment extends ZMDialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
            builder.setMessage(requireArguments().getInt("messageId"));
            builder.positiveButtonText = getString(R.string.zm_btn_ok);
            // Copying isCancelable() into the builder keeps the dialog in step with the flag
            // showAlert set on the fragment.
            builder.cancelable = isCancelable();
            return builder.create();
        }
    }
}
