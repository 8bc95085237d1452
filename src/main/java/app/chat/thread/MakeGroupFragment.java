package app.chat.thread;

import android.app.Activity;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.MMChatActivity;
import com.zipow.videobox.ptapp.mm.GroupAction;

import app.util.CommonUtil;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.IUIElement;

/**
 * Makes a group chat from the buddies picked; the messenger's result arrives as an event action
 * once the waiting dialog is up.
 */
public class MakeGroupFragment extends ZMDialogFragment implements IUIElement {
    /** Request code of the buddy picker this screen opens. */
    public static int requestCode = 100;

    /** Opens the new group's chat and closes this screen. */
    public void onGroupCreated(String groupId) {
        Activity activity = getActivity();
        if (!(activity instanceof ZMActivity)) {
            return;
        }
        MMChatActivity.F((ZMActivity) activity, groupId, null);
        finishFragment(true);
    }

    /** A failed group action: tells the user the error code. */
    public void processGroupAction(int result, GroupAction groupAction) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        CommonUtil.showOkDialog(activity, null, getString(R.string.zm_mm_msg_make_group_failed, result));
    }
}
