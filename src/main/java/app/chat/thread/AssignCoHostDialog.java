package app.chat.thread;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;

import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * Asks to confirm an action on the user in the "userId" argument; OK sends it to the meeting.
 * Makes the user a co-host (user command 44).
 */
public class AssignCoHostDialog extends ZMDialogFragment {
    public long targetUserId;

    public AssignCoHostDialog() {
        setCancelable(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        targetUserId = args == null ? 0L : args.getLong("userId");
        CmmUser user = ConfMgr.getInstance().getUserById(targetUserId);
        String name = user == null || user.getScreenName() == null ? "" : user.getScreenName();
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.setMessage(getString(R.string.zm_alert_assign_cohost_confirm, name));
        builder.positiveButtonText = getString(R.string.zm_btn_ok);
        builder.positiveButtonListener = (dialog, which) -> ConfMgr.getInstance().handleUserCmd(44, targetUserId);
        builder.negativeButtonText = getString(R.string.zm_btn_cancel);
        return builder.create();
    }
}
