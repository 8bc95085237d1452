/*
 * Subclasses fix a message string resource and a user-command code through the constructor. When
 * the dialog is built, onCreateDialog reads the target user from the arguments, fills the message
 * with that user's screen name, and wires OK to ConfMgr.handleUserCmd.
 */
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
 * Asks to confirm an action on the user in the "userId" argument; OK sends the action's user command to the
 * meeting.
 */
public abstract class UserCommandDialog extends ZMDialogFragment {
    public long targetUserId;
    private final int messageId;
    private final int command;

    protected UserCommandDialog(int messageId, int command) {
        this.messageId = messageId;
        this.command = command;
        setCancelable(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without an arguments bundle the target stays 0, and that id is still looked up and sent
        // on OK.
        targetUserId = args == null ? 0L : args.getLong("userId");
        CmmUser user = ConfMgr.getInstance().getUserById(targetUserId);
        // A missing user or screen name becomes an empty string, so the message's format argument
        // is never null.
        String name = user == null || user.getScreenName() == null ? "" : user.getScreenName();
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.setMessage(getString(messageId, name));
        builder.positiveButtonText = getString(R.string.zm_btn_ok);
        // The lambda reads targetUserId when OK is tapped, so the field's value at that moment is
        // what gets sent.
        builder.positiveButtonListener = (dialog, which) -> ConfMgr.getInstance().handleUserCmd(command, targetUserId);
        builder.negativeButtonText = getString(R.string.zm_btn_cancel);
        return builder.create();
    }
}
