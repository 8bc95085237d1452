/*
 * Turns a tap on a call menu dialog entry into a fragment action. For action 1 it first shows a
 * confirmation dialog when a call and a meeting are both active.
 */
package app.sip.history;

import android.content.DialogInterface;

import com.teldenix.thinkspace.R;

import app.meeting.dialogs.MeetingDialogs;
import app.sip.call.manager.LinkRouter;
import app.sip.pbx.service.manager.MeetingCallState;
import app.util.widget.ActionItemList;
import app.util.widget.ListItem;

public class MenuClickListener implements DialogInterface.OnClickListener{
    public final ActionItemList menuData;
    public final CallMenuFragment fragment;

    public MenuClickListener(CallMenuFragment fragment, ActionItemList menuData) {
        this.fragment = fragment;
        this.menuData = menuData;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ListItem item = (ListItem) menuData.items.get(which);
        if (item != null) {
            // Action codes are not passed through one to one: 0 runs performAction(0), 1 runs
            // performAction(2) and 2 runs performAction(1). Any other code, or a null entry, does
            // nothing.
            switch (item.getAction()) {
                case 0:
                    this.fragment.performAction(0);
                    break;
                case 1:
                    // During a call and a meeting, the confirm dialog's listener takes over from
                    // performAction(2). Without an activity no dialog is shown and the tap is
                    // dropped.
                    if (LinkRouter.getInstance().isInCall() && MeetingCallState.getInstance().inMeeting) {
                        String message = fragment.getString(R.string.zm_sip_transfer_inmeeting_msg_108086);
                        InMeetingTransferListener listener = new InMeetingTransferListener(fragment);
                        if (fragment.getActivity() != null) {
                            MeetingDialogs.showConfirmDialog(fragment.getActivity(),
                                    fragment.getString(R.string.zm_sip_callpeer_inmeeting_title_108086), message, listener);
                        }
                    } else {
                        this.fragment.performAction(2);
                    }
                    break;
                case 2:
                    this.fragment.performAction(1);
            }
        }
    }
}
