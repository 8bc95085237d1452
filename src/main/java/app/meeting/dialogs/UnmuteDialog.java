package app.meeting.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;

import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

/** The host asks me to unmute: Unmute turns my microphone on, Stay muted closes the dialog. */
public class UnmuteDialog extends ZMDialogFragment {
    /** Closes the unmute dialog, if one is shown; true when one was. */
    public static boolean dismissIfShown(FragmentManager fm) {
        Fragment shown = fm.findFragmentByTag(UnmuteDialog.class.getName());
        if (shown instanceof UnmuteDialog) {
            ((UnmuteDialog) shown).dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    public static void dismissExisting(FragmentManager fm) {
        dismissIfShown(fm);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.setMessage(R.string.confdlg_unmute_request);
        builder.positiveButtonText = getString(R.string.confdlg_unmute);
        builder.positiveButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CmmUser myself = ConfMgr.getInstance().getMyself();
                if (myself != null) {
                    // Command 48 unmutes a muted user, as the participant menu does.
                    ConfMgr.getInstance().handleUserCmd(48, myself.getNodeId());
                }
            }
        };
        builder.negativeButtonText = getString(R.string.confdlg_stay_muted);
        return builder.create();
    }
}
