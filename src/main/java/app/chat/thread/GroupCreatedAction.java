/*
 * Runs when a group creation completes and the receiver is a MeetingPresenter. It first dismisses
 * the dialog tagged "WaitingMakeGroupDialog". When that dialog exists, a zero result opens the
 * chat for the new group id, and any other result goes to the presenter's failure handler.
 */
package app.chat.thread;

import androidx.fragment.app.FragmentManager;

import com.zipow.videobox.MMChatActivity;
import com.zipow.videobox.ptapp.mm.GroupAction;

import app.util.StringUtil;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class GroupCreatedAction extends EventAction {
    public final int result;
    public final GroupAction group;

    public GroupCreatedAction(MeetingPresenter presenter, int result, GroupAction group) {
        super();
        this.result = result;
        this.group = group;
    }

    @Override
    public void run(IUIElement receiver) {
        MeetingPresenter presenter = (MeetingPresenter) receiver;
        if (presenter == null) {
            return;
        }
        int result = this.result;
        GroupAction groupAction = this.group;
        boolean resultXY = false;
        FragmentManager fragmentManager = presenter.getFragmentManager();
        if (fragmentManager != null) {
            ZMDialogFragment dialog = (ZMDialogFragment)fragmentManager.findFragmentByTag("WaitingMakeGroupDialog");
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
                resultXY = true;
            }
        }
        // Without a waiting dialog, the event is dropped and nothing else happens.
        if (!resultXY) {
            return;
        }
        if (result == 0) {
            String groupId = groupAction.getGroupId();
            ZMActivity activity = (ZMActivity) presenter.getActivity();
            // A group id is needed, and the presenter must have an activity.
            if (activity == null || StringUtil.isEmptyOrNull(groupId)) {
                return;
            }
            MMChatActivity.F(activity, groupId, null);
        } else {
            presenter.onMakeGroupFailed(result, groupAction);
        }
    }
}
