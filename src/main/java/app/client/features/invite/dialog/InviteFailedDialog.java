/*
 * A plain alert with one OK button that tells the user a meeting invitation failed to send.
 */
package app.client.features.invite.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;

import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * Tells the user a meeting invitation could not be sent.
 */
public class InviteFailedDialog extends ZMDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The OK button has no listener; AlertDialog dismisses itself when any of its buttons is
        // pressed.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.zm_msg_invitation_failed)
                .setPositiveButton(R.string.zm_btn_ok, null)
                .create();
    }
}
