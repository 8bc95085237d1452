/*
 * Delivers the result of a group modification to the GroupFragment passed to run, closing its
 * waiting dialog first. A resultCode of 0 triggers onGroupModified, and any other code is logged
 * with the group ID and action type.
 */
package app.chat.ui;

import com.zipow.videobox.ptapp.mm.GroupAction;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class GroupModifyAction extends EventAction {
    public final GroupAction action;
    public final int resultCode;

    public GroupModifyAction(GroupFragment groupFragment, String className, int resultCode, GroupAction action) {
        super(className);
        this.resultCode = resultCode;
        this.action = action;
    }

    @Override
    public void run(IUIElement iUIElement) {
        GroupFragment fragment = (GroupFragment) iUIElement;
        if (fragment != null) {
            fragment.dismissWaitingDialog();
            if (this.resultCode == 0) {
                fragment.onGroupModified();
            } else {
                ZMLog.a(GroupFragment.TAG, "handleGroupAction, modify group failed. groupId=%s, actionType=%d", fragment.groupId,
                        this.action.getActionType());
                // Only action type 6 shows an error to the user; other failures are only logged.
                if (this.action.getActionType() == 6) {
                    fragment.showModifyGroupError(this.resultCode);
                }
            }
        }
    }
}
