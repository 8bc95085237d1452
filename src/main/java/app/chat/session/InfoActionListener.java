/*
 * Runs the action picked in the peer dialog built by ConversationInfoFragment. It maps the clicked
 * index back to the SipOptionItem in the same ActionItemList and acts on the captured member by
 * that item's code. Code 3 calls the fragment's blockMember. Code 5 copies the number. Code 8 adds
 * the number to contacts with false, and code 9 does so with true. Any other code does nothing.
 */
package app.chat.session;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.teldenix.thinkspace.R;

import app.phone.util.PhoneFormatHelper;
import app.sip.history.SipOptionItem;
import app.util.common.ClipUtil;
import app.util.widget.ActionItemList;

public class InfoActionListener implements DialogInterface.OnClickListener {
    public final ActionItemList actionMenu;
    public final ConversationMember member;
    public final ConversationInfoFragment fragment;

    public InfoActionListener(ConversationInfoFragment fragment, ActionItemList actionMenu, ConversationMember member) {
        this.fragment = fragment;
        this.actionMenu = actionMenu;
        this.member = member;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = this.fragment.getContext();
        // A fragment with no context skips every action.
        if (context != null) {
            // which is an index into the menu's own items, so it picks whatever was added at that
            // place; offline, the block item is absent and the menu has only three entries.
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
                    // The toast is short, since 0 is Toast.LENGTH_SHORT, and it is shown before
                    // the number is copied.
                    Toast.makeText(context, context.getString(R.string.zm_sip_copy_number_toast_85339), 0).show();
                    ClipUtil.copyText(context, this.member.phoneNumber);
                }
            } else {
                this.fragment.blockMember(this.member);
            }

        }
    }
}
