/*
 * Handles a tap on an entry in a contact's action menu. It looks up the tapped entry by position
 * and branches on its action code. Codes 0 and 1 go to the rooms list view only when the call
 * status is 0. Code 2 invites the contact into the active call and shows an invite-failed dialog
 * when the invite returns non-zero. Codes 3 and 4 star or unstar the contact's session and refresh
 * the list when that succeeds. The three fields are set once in the constructor and used by every
 * tap.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.delegate.PTAppDelegation;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.mm.MMContactsRoomsListView;

import app.conf.call.ConfCallUtil;
import app.client.features.invite.dialog.InviteFailedDialog;
import app.util.StringUtil;
import app.util.widget.ActionItemList;
import app.util.widget.ListItem;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.ZMLog;

/**
 * One listener is built per menu, bound to the list view, the menu's item source and the contact
 * the menu was opened for.
 */
public class ContactsMenuClickListener implements DialogInterface.OnClickListener
{
    public final MMContactsRoomsListView roomsListView;
    public final ActionItemList itemSource;
    public final IMAddrBookItem addrItem;

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        // The position must index itemSource.items, and the entry must be of the list view's item
        // type, or this line throws.
        ListItem item = (MMContactsRoomsListView.b) itemSource.items.get(position);
        // Action 1 passes 0 to the list view and action 0 passes 1, so the codes are swapped on
        // the way through.
        if (item.getAction() == 1) {
            if (PTApp.getInstance().getCallStatus() == 0) {
                roomsListView.j(0, addrItem);
            }
        } else if (item.getAction() == 0) {
            if (PTApp.getInstance().getCallStatus() == 0) {
                roomsListView.j(1, addrItem);
            }
        } else if (item.getAction() == 2) {
            int callStatus = PTApp.getInstance().getCallStatus();
            // Only call statuses 1 and 2 lead to an invite; any other status makes this action do
            // nothing.
            if (callStatus == 1 || callStatus == 2) {
                Context context = roomsListView.getContext();
                // An Activity is needed to read the invitation template string, so a non-Activity
                // context skips the invite without any message.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (!StringUtil.isEmptyOrNull(addrItem.k)) {
                        // drop the '!'-prefixed part from the id before inviting
                        String[] jids = {!TextUtils.isEmpty(addrItem.k) && !TextUtils.isEmpty(addrItem.b) && addrItem.b.charAt(0) == '!'
                                ? addrItem.k.replace(addrItem.b, "") : addrItem.k};
                        // The active call id and meeting number tell the invite call which
                        // conference to invite into.
                        String activeCallId = PTApp.getInstance().getActiveCallId();
                        long activeMeetingNo = PTApp.getInstance().getActiveMeetingNo();
                        int ret = PTAppDelegation.getInstance()
                                .inviteBuddiesToConf(jids, null, activeCallId, activeMeetingNo,
                                activity.getString(R.string.zm_msg_invitation_message_template));
                        ZMLog.g(MMContactsRoomsListView.s, "inviteABContact: ret=%d", ret);
                        // A non-zero result counts as failure. The dialog needs a ZMActivity's
                        // fragment manager, so under any other context the failure is only logged.
                        if (ret != 0) {
                            Context listContext = roomsListView.getContext();
                            if (listContext instanceof ZMActivity) {
                                new InviteFailedDialog()
                                        .show(((ZMActivity) listContext).getSupportFragmentManager(),
                                        InviteFailedDialog.class.getName());
                            }
                        } else {
                            ConfCallUtil.onInviteSent(activity);
                        }
                    }
                }
            }
        } else {
            if (item.getAction() == 3) {
                ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                // drop the '!'-prefixed part from the id before starring, as unstarring does below
                String starSessionId = !TextUtils.isEmpty(addrItem.k) && !TextUtils.isEmpty(addrItem.b) && addrItem.b.charAt(0) == '!'
                        ? addrItem.k.replace(addrItem.b, "") : addrItem.k;
                // With k "user!tag" and b "!tag", the id becomes "user". replace removes every
                // occurrence of b, not only a trailing one. A missing messenger or a false result
                // returns early.
                if (zoomMessenger == null || !zoomMessenger.starSessionSetStar(starSessionId, true)) {
                    return;
                }
            } else {
                // Action codes outside 0 to 4 are ignored.
                if (item.getAction() != 4) {
                    return;
                }
                ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                // drop the '!'-prefixed part from the id before unstarring
                String sessionId = !TextUtils.isEmpty(addrItem.k) && !TextUtils.isEmpty(addrItem.b) && addrItem.b.charAt(0) == '!'
                        ? addrItem.k.replace(addrItem.b, "") : addrItem.k;
                if (zoomMessenger == null || !zoomMessenger.starSessionSetStar(sessionId, false)) {
                    return;
                }
            }
            // Only actions 3 and 4 reach this point, and only after the star change succeeded.
            roomsListView.l();
        }
    }

    public ContactsMenuClickListener(MMContactsRoomsListView roomsListView, ActionItemList itemSource, IMAddrBookItem addrItem) {
        this.roomsListView = roomsListView;
        this.itemSource = itemSource;
        this.addrItem = addrItem;
    }
}
