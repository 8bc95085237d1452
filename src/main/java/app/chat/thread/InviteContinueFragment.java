package app.chat.thread;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teldenix.thinkspace.R;

import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

/** Asks whether to go on inviting people to the meeting; a tap on the meeting closes it. */
public class InviteContinueFragment extends ZMDialogFragment {
    /** Closes the fragment if shown; true when it was. */
    public static boolean dismissIfShown(FragmentManager fm) {
        Fragment shown = fm.findFragmentByTag(InviteContinueFragment.class.getName());
        if (shown instanceof InviteContinueFragment) {
            ((InviteContinueFragment) shown).dismiss();
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.setMessage(R.string.confdlg_invite_continue);
        builder.positiveButtonText = getString(R.string.zm_btn_ok);
        return builder.create();
    }
}
