package app.chat.thread;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.teldenix.thinkspace.R;

/**
 * The owner's dialog of a conference screen, shown as a dialog, or as a tip (a bubble over the
 * conference) on large screens. Shown under its class name.
 */
public class OwnerDialog extends TipDialogFragment {
    public static final String TAG = OwnerDialog.class.getSimpleName();

    /** The group whose description this dialog edits, when it edits one. */
    public String groupId;
    /** The description's input; the keyboard is hidden from it when the change is done. */
    public View inputView;
    /** A waiting dialog shown while a change is under way. */
    @Nullable
    public DialogFragment pendingDialog;

    /** Tells that changing the group's description failed with the given result. */
    public void showGroupDescription(int result) {
        Toast.makeText(getActivity(), getString(R.string.zm_mm_msg_change_group_desc_failed, result),
                Toast.LENGTH_LONG).show();
    }
}
