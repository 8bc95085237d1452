/*
 * Acts on a user status event only when the conference status object says the given user id and
 * the local user are the same user. It returns early when the local user or the status object is
 * null. Type 28 shows a new UnmuteDialog when activity.t.isShowUnmuteConfirm() is true. Every
 * other type only dismisses the dialog. In all handled cases the toolbar is refreshed and T1() is
 * called.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;

import app.meeting.dialogs.UnmuteDialog;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class SameUserStatusAction extends EventAction {
    public final int type;
    public final long userId;

    public SameUserStatusAction(ConfActivityNormal activity, String name, int type, long userId) {
        super(name);
        this.type = type;
        this.userId = userId;
    }

    @Override
    public void run(@NonNull IUIElement object) {
        ConfActivityNormal activity = (ConfActivityNormal) object;

        CmmUser myself = ConfMgr.getInstance().getMyself();

        if (myself == null) {
            return;
        }

        CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();

        if (status == null) {
            return;
        }

        if (!status.isSameUser(myself.getNodeId(), userId)) {
            return;
        }

        switch (type) {
            case 28:
                // Dismissing first keeps at most one UnmuteDialog under the class-name tag, even
                // when no new one follows.
                UnmuteDialog.dismissIfShown(activity.getSupportFragmentManager());

                if (activity.t.isShowUnmuteConfirm()) {
                    UnmuteDialog dialog = new UnmuteDialog();
                    dialog.show(activity.getSupportFragmentManager(), UnmuteDialog.class.getName());
                }
                break;

            default:
                UnmuteDialog.dismissIfShown(activity.getSupportFragmentManager());
                break;
        }

        activity.refreshToolbar();
        activity.T1();
    }
}
