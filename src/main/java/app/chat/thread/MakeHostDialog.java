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
 * Makes the user the meeting's host (user command 31).
 */
public class MakeHostDialog extends ZMDialogFragment {
    public long targetUserId;

    public MakeHostDialog() {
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
        builder.setMessage(getString(R.string.zm_alert_change_host_confirm, name));
        builder.positiveButtonText = getString(R.string.zm_btn_ok);
        builder.positiveButtonListener = (dialog, which) -> ConfMgr.getInstance().handleUserCmd(31, targetUserId);
        builder.negativeButtonText = getString(R.string.zm_btn_cancel);
        return builder.create();
    }
}
