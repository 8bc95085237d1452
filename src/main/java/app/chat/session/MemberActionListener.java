/*
 * Runs the action picked in a member dialog that belongs to ConversationMembersFragment. It uses
 * the same index-to-code mapping as InfoActionListener: 5 copies the number, 8 and 9 add it to
 * contacts with false or true, and 3 blocks the number. Unlike InfoActionListener, it builds the
 * block-number dialog itself rather than calling back into a fragment method. Any other code does
 * nothing.
 */
package app.chat.session;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.sip.PBXBlockNumberBean;

import app.phone.util.PhoneFormatHelper;
import app.sip.history.BlockNumberDialogFragment;
import app.sip.history.SipOptionItem;
import app.util.common.ClipUtil;
import app.util.widget.ActionItemList;
import us.zoom.androidlib.app.ZMActivity;

public class MemberActionListener implements DialogInterface.OnClickListener {
    public final ActionItemList actionMenu;
    public final ConversationMember member;
    public final ConversationMembersFragment fragment;

    public MemberActionListener(ConversationMembersFragment fragment, ActionItemList actionMenu, ConversationMember member) {
        this.fragment = fragment;
        this.actionMenu = actionMenu;
        this.member = member;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = this.fragment.getContext();
        // Every action needs the fragment's context, so a detached fragment makes the tap a no-op.
        if (context != null) {
            // The clicked index must match the position at which the dialog's builder added each
            // SipOptionItem, since the code is read from that entry.
            int action = ((SipOptionItem)this.actionMenu.items.get(which)).getAction();
            if (action != 3) {
                if (action != 5) {
                    if (action != 8) {
                        if (action == 9) {
                            PhoneFormatHelper.addPhoneToContacts(context, this.member.phoneNumber, true);
                        }
                    } else {
                        PhoneFormatHelper.addPhoneToContacts(context, this.member.phoneNumber, false);
                    }
                } else {
                    // The short toast is shown before the copy, as in InfoActionListener.
                    Toast.makeText(context, context.getString(R.string.zm_sip_copy_number_toast_85339), 0).show();
                    ClipUtil.copyText(context, this.member.phoneNumber);
                }
            } else {
                // block the selected member
                if (this.member != null) {
                    // The block dialog needs a ZMActivity host, so nothing happens once the
                    // fragment is detached.
                    ZMActivity activity = (ZMActivity) this.fragment.getActivity();
                    if (activity != null) {
                        IMAddrBookItem item = this.member.addrBookItem;
                        // The number is passed together with the entry's a_4 value, or null when
                        // the member has no address-book item, matching what
                        // ConversationInfoFragment.blockMember sends.
                        BlockNumberDialogFragment.showBlockNumberDialog(activity, new PBXBlockNumberBean(this.member.phoneNumber, item == null ? null : item.a_4, 2));
                    }
                }
            }

        }
    }
}
