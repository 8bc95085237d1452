/*
 * Deferred UI action that delivers a make-group result to a MakeGroupFragment once it can run. It
 * first closes the waiting dialog tagged "WaitingMakeGroupDialog", then either reports a created
 * group id or passes the mode and GroupAction on for further handling.
 */
package app.chat.thread;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zipow.videobox.ptapp.mm.GroupAction;

import app.util.StringUtil;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class MakeGroupResultAction extends EventAction
{
    
    public final int mode;

    public final GroupAction groupAction;

    /**
     * The fragment argument is not stored; the target fragment arrives later through run.
     */
    public MakeGroupResultAction(final MakeGroupFragment makeGroupFragment, final int n, final GroupAction groupAction) {
        super();
        this.mode = n;
        this.groupAction = groupAction;
    }
    
    @Override
    public void run(final IUIElement uiElement) {
        final MakeGroupFragment makeGroupFragment = (MakeGroupFragment)uiElement;
        if (makeGroupFragment == null) {
            return;
        }
        final int mode = this.mode;
        final GroupAction groupAction = this.groupAction;
        final int requestCode = MakeGroupFragment.requestCode;
        boolean dismissed = false;
        // A fragment that is detached has no FragmentManager, so nothing is dismissed and the
        // result is dropped.
        final FragmentManager fragmentManager = makeGroupFragment.getFragmentManager();
        if (fragmentManager != null) {
            final DialogFragment zmDialogFragment = (ZMDialogFragment)fragmentManager.findFragmentByTag("WaitingMakeGroupDialog");
            if (zmDialogFragment != null) {
                zmDialogFragment.dismissAllowingStateLoss();
                dismissed = true;
            }
        }
        // The result is acted on only if the waiting dialog was still present and got dismissed
        // here.
        if (!dismissed) {
            return;
        }
        // Mode 0 reports a new group only when the action carries a non-empty group id; every
        // other mode goes to processGroupAction with the action.
        if (mode == 0) {
            final String groupId = groupAction.getGroupId();
            if (!StringUtil.isEmpty(groupId)) {
                makeGroupFragment.onGroupCreated(groupId);
            }
        }
        else {
            makeGroupFragment.processGroupAction(mode, groupAction);
        }
    }
}
