package app.chat.ui;

import app.chat.thread.OwnerDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.util.CommonUtil;

import com.zipow.videobox.ptapp.mm.GroupAction;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

/**
 * Runs against an OwnerDialog after a group action. It closes any progress dialog, then either
 * dismisses the owner dialog or shows the group description.
 */
public class GroupActionEvent extends EventAction {
    public final int actionType;
    public final GroupAction groupAction;

    @Override
    public void run(IUIElement iUIElement) {
        // The element must be an OwnerDialog; a null element makes the action do nothing.
        OwnerDialog ownerDialog = (OwnerDialog) iUIElement;
        if (ownerDialog != null) {
            int actionType = this.actionType;
            GroupAction groupAction = this.groupAction;
            String tag = OwnerDialog.TAG;
            FragmentManager fragmentManager = ownerDialog.getFragmentManager();
            if (fragmentManager != null) {
                // The fragment tagged "WaitingDialog" takes precedence; pendingDialog is dismissed
                // only when that fragment is absent, and it is cleared either way while a fragment
                // manager exists.
                ZMDialogFragment zMDialogFragment = (ZMDialogFragment) fragmentManager.findFragmentByTag("WaitingDialog");
                if (zMDialogFragment != null) {
                    zMDialogFragment.dismissAllowingStateLoss();
                } else {
                    DialogFragment dialogFragment = ownerDialog.pendingDialog;
                    if (dialogFragment != null) {
                        // Exceptions from this dismiss are printed and swallowed, so the keyboard
                        // and description steps still run.
                        try {
                            dialogFragment.dismissAllowingStateLoss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                ownerDialog.pendingDialog = null;
            }
            // Type 0 hides the keyboard from inputView and closes the owner dialog; any other type
            // logs and shows the description for that type.
            if (actionType == 0) {
                CommonUtil.hideKeyboard(ownerDialog.getActivity(), ownerDialog.inputView, 0);
                ownerDialog.dismiss();
                return;
            }
            // groupAction is read only on this path, for the log line.
            ZMLog.a(OwnerDialog.TAG, "handleGroupAction, group desc. groupId=%s, actionDescType=%d", ownerDialog.groupId, groupAction.getGroupDescAction());
            ownerDialog.showGroupDescription(actionType);
        }
    }

    /**
     * ownerDialog is not stored; run receives the dialog as its argument. str goes to the
     * EventAction constructor.
     */
    public GroupActionEvent(OwnerDialog ownerDialog, String str, int actionType, GroupAction groupAction) {
        super(str);
        this.actionType = actionType;
        this.groupAction = groupAction;
    }
}
