/*
 * Applies the result of a group change to the GroupFragment it is run against. It first closes the
 * waiting dialog. On result 0 it tells the fragment the group changed; otherwise it logs the group
 * id and action type and, for some action types, shows an error.
 */
package app.chat.ui;

import androidx.fragment.app.FragmentManager;

import com.zipow.videobox.ptapp.mm.GroupAction;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class GroupActionResultAction extends EventAction {
    public final int resultCode;
    public final GroupAction groupAction;

    public GroupActionResultAction(
        GroupFragment host, String actionStr, int resultCode, GroupAction groupAction
    ) {
        super(actionStr);
        this.resultCode = resultCode;
        this.groupAction = groupAction;
    }

    @Override
    public void run(IUIElement element) {
        GroupFragment host = (GroupFragment) element;
        if (host == null)
            return;

        int resultCode = this.resultCode;
        GroupAction groupAction = this.groupAction;
        String TAG = GroupFragment.TAG;

        FragmentManager fm = host.getFragmentManager();
        if (fm != null) {
            // The dialog found by the "WaitingDialog" tag wins, and the fragment's own reference
            // is used only when none is found. Any exception from dismissing that reference is
            // ignored. Dismissing while allowing state loss lets this run after the fragment's
            // state is saved.
            ZMDialogFragment waitingOpDialog = (ZMDialogFragment) fm.findFragmentByTag("WaitingDialog");
            if (waitingOpDialog != null) {
                waitingOpDialog.dismissAllowingStateLoss();
            } else if (host.waitingDialog != null) {
                try {
                    host.waitingDialog.dismissAllowingStateLoss();
                } catch (Exception e) {
                }
            }
            // The reference is cleared even when nothing was dismissed, but only when a fragment
            // manager exists.
            host.waitingDialog = null;
        }

        if (resultCode == 0) {
            host.onGroupModified();
        } else {
            String groupId = host.groupId;
            int actionType = groupAction.getActionType();
            ZMLog.a(
                TAG, "handleGroupAction, modify group failed. groupId=%s, actionType=%d", groupId, actionType);
            // Only action types 1 and 7 reach showGroupActionError; any other type, for example 2,
            // is only logged.
            if (groupAction.getActionType() == 1 || groupAction.getActionType() == 7) {
                host.showGroupActionError(resultCode);
            }
        }
    }
}
