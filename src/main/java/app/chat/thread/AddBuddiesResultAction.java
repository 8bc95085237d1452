/*
 * Delivers the result of adding buddies to a group to the GroupMembersFragment it runs against,
 * not the fragment passed to the constructor, which is not stored. It always closes the waiting
 * dialog first. For action type 0 it may show a toast naming the buddies that could not be added.
 * Any other action type is logged with the group id and passed to the fragment's error handler.
 */
package app.chat.thread;

import android.widget.Toast;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.GroupAction;

import java.util.List;

import app.util.StringUtil;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class AddBuddiesResultAction extends EventAction {
    public final GroupAction groupAction;
    public final int actionType;

    public AddBuddiesResultAction(GroupMembersFragment fragment, String logTag, int actionType, GroupAction groupAction) {
        super(logTag);
        this.actionType = actionType;
        this.groupAction = groupAction;
    }

    @Override
    public void run(IUIElement target) {
        GroupMembersFragment fragment = (GroupMembersFragment) target;
        if (fragment != null) {
            fragment.dismissWaitingDialog();
            if (this.actionType == 0) {
                // The toast is only built when the not-allowed reason is 0; any other reason shows
                // nothing here.
                if (this.groupAction.getBuddyNotAllowReason() == 0) {
                    List<String> notAllowBuddies = this.groupAction.getNotAllowBuddies();
                    // The list of names is only read when there is a list and the messenger
                    // exists.
                    if (notAllowBuddies != null && PTApp.getInstance().getZoomMessenger() != null) {
                        StringBuilder builder = new StringBuilder();
                        // Empty names are skipped, so ["Ann", "", "Bob"] builds "Ann,Bob," and
                        // after trimming shows "Ann,Bob".
                        for (int i = 0; i < notAllowBuddies.size(); i++) {
                            if (!StringUtil.isEmpty(notAllowBuddies.get(i))) {
                                builder.append(notAllowBuddies.get(i));
                                builder.append(",");
                            }
                        }
                        // If every entry was empty the builder stays empty and no toast appears.
                        if (builder.length() > 0) {
                            // drop the trailing separator
                            String names = builder.substring(0, builder.length() - 1);
                            Toast.makeText(fragment.getActivity(),
                                    fragment.getString(R.string.zm_mm_msg_add_buddies_not_allowed_59554, names),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else {
                ZMLog.a(fragment.logTag, "handleGroupActionMakeGroup, add buddies to group failed. groupId=%s",
                        this.groupAction.getGroupId());
                // The fragment decides what to show from the action type and group action.
                fragment.handleAddBuddiesError(this.actionType, this.groupAction);
            }
        }
    }
}
