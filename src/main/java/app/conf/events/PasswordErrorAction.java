/*
 * Queued conference event for a meeting password error. Outside the meeting, it replaces open
 * dialogs with a NamePasswordDialog that has passwordError set and the screen-name field hidden.
 * Inside the meeting, it acts only when waiting to join is allowed: it refreshes the waiting-join
 * view if that view is shown, and switches to it otherwise.
 */
package app.conf.events;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.component.ZMConfEnumViewMode;

import app.meeting.dialogs.ConfDialogUtil;
import app.meeting.dialogs.NamePasswordDialog;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class PasswordErrorAction extends EventAction {
    public final boolean inMeeting;
    public final boolean canWaitJoin;

    public PasswordErrorAction(ConfActivity owner, String name, boolean inMeeting, boolean canWaitJoin) {
        super(name);
        this.inMeeting = inMeeting;
        this.canWaitJoin = canWaitJoin;
    }

    @Override
    public void run(@NonNull IUIElement owner) {
        ConfActivity activity = (ConfActivity) owner;
        // In the meeting with canWaitJoin false, nothing is done.
        if (inMeeting) {
            if (canWaitJoin) {
                if (activity.isWaitingJoinViewShown()) {
                    activity.refreshWaitingJoinView();
                } else {
                    activity.switchViewMode(ZMConfEnumViewMode.WAITING_JOIN_VIEW);
                }
            }
        } else {
            ConfDialogUtil.dismissDialogs(activity, true);
            NamePasswordDialog dialog = new NamePasswordDialog();
            Bundle args = new Bundle();
            // These are the same argument keys ConfScreenNameAction uses; here the name field is
            // off and the error flag is added.
            args.putSerializable("showScreenName", false);
            args.putSerializable("passwordError", true);
            dialog.setArguments(args);
            FragmentManager fm = activity.getSupportFragmentManager();
            dialog.show(fm, NamePasswordDialog.class.getName());
        }
    }
}
