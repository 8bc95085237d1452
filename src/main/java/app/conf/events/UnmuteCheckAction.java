/*
 * Queued conference event for the user identified by userNodeId. It goes on only if
 * CmmConfStatus.isSameUser says that node is the local user and the local audio is muted. It then
 * removes any existing unmute dialog and shows a new one when the conference parameters ask for
 * confirmation. Finally it refreshes the toolbar and sub-views.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;

import app.meeting.dialogs.UnmuteDialog;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class UnmuteCheckAction extends EventAction {
    public final long userNodeId;

    public UnmuteCheckAction(ConfActivityNormal activity, String name, long userNodeId) {
        super(name);
        this.userNodeId = userNodeId;
    }

    @Override
    public void run(@NonNull IUIElement owner) {
        ConfActivityNormal activity = (ConfActivityNormal) owner;
        // A missing local user, conference status or audio status ends the action without any
        // effect.
        CmmUser myself = ConfMgr.getInstance().getMyself();
        if (myself != null) {
            CmmConfStatus cmmConfStatus = ConfMgr.getInstance().getConfStatusObj();
            if (cmmConfStatus != null
                    && cmmConfStatus.isSameUser(myself.getNodeId(), userNodeId)) {
                ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
                if (audioStatus != null
                        && audioStatus.getIsMuted()) {
                    // Dismissing first means a repeated event replaces the dialog rather than
                    // stacking a second one. The toolbar and sub-views are refreshed even when no
                    // confirmation is shown.
                    UnmuteDialog.dismissExisting(activity.getSupportFragmentManager());
                    if (activity.confParams.isShowUnmuteConfirm()) {
                        // ask user for unmute
                        UnmuteDialog dialog = new UnmuteDialog();
                        dialog.show(activity.getSupportFragmentManager(), UnmuteDialog.class.getName());
                    }
                    activity.refreshToolbar();
                    activity.updateSubViews();
                }
            }
        }
    }
}
