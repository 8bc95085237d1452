/*
 * Event action that opens an InvitationDialog on a ConfActivity, handing it the invitation
 * captured at construction. The invitation goes into the dialog's argument bundle as a
 * Serializable under the key invitation, and the dialog is tagged with its class name.
 */
package app.conf.events;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.ptapp.PTAppProtos;

import app.meeting.password.InvitationDialog;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ShowInvitationAction extends EventAction {
    public final PTAppProtos.InvitationItem invitation;

    public ShowInvitationAction(ConfActivity confActivity, String key, PTAppProtos.InvitationItem invitation) {
        super(key);
        this.invitation = invitation;
    }

    @Override
    public void run(@Nullable IUIElement iUIElement) {
        final FragmentActivity activity = (FragmentActivity) (ConfActivity) iUIElement;
        // Casting null succeeds, so this check turns a null element into a no-op instead of a
        // NullPointerException at getSupportFragmentManager.
        if (activity != null) {
            final PTAppProtos.InvitationItem invitation = this.invitation;
            int defaultId = InvitationDialog.DEFAULT_ID;

            Bundle bundle = new Bundle();
            bundle.putSerializable("invitation", invitation);
            InvitationDialog dialog = new InvitationDialog();
            dialog.setArguments(bundle);

            dialog.show(activity.getSupportFragmentManager(), InvitationDialog.class.getName());
        }
    }
}
