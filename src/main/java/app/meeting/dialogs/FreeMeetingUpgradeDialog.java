package app.meeting.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.teldenix.thinkspace.R;

import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * Tells the host of a free meeting that its time limit is near and the meeting can be upgraded;
 * the upgrade itself is billing, which stays off here, so the dialog only informs.
 */
public class FreeMeetingUpgradeDialog extends ZMDialogFragment {
    public static final int NO_REQUEST = 0;
    public static final String ARG_UPGRADED = "upgraded";

    /** Shows the dialog; upgraded tells that the meeting was upgraded already. */
    public static void showDialog(FragmentManager fm, boolean upgraded) {
        FreeMeetingUpgradeDialog dialog = new FreeMeetingUpgradeDialog();
        Bundle args = new Bundle();
        args.putBoolean(ARG_UPGRADED, upgraded);
        dialog.setArguments(args);
        dialog.show(fm, FreeMeetingUpgradeDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        boolean upgraded = getArguments() != null && getArguments().getBoolean(ARG_UPGRADED);
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.setMessage(upgraded ? R.string.zm_msg_upgrade_free_meeting_success_15609 : R.string.confdlg_free_meeting_limit);
        builder.positiveButtonText = getString(R.string.zm_btn_ok);
        return builder.create();
    }
}
