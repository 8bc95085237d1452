/*
 * Destroys the owning fragment's group when the dialog is clicked, whichever button reported the
 * click.
 */
package app.chat.ui;

import android.content.DialogInterface;

import app.util.StringUtil;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;

public class GroupDestroyClickListener implements DialogInterface.OnClickListener {
    public final GroupFragment owner;

    public GroupDestroyClickListener(GroupFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger != null && !StringUtil.isEmptyOrNull(owner.groupId)) {
            // With a poor connection it reports the error through the fragment and skips the
            // destroy request. A missing messenger or empty group id does nothing at all.
            if (!zoomMessenger.isConnectionGood()) {
                owner.showConnectionError();
                return;
            }

            zoomMessenger.destroyGroup(owner.groupId);
        }
    }
}
