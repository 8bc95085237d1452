/*
 * Handles a tap on a row of the recipient suggestion list. An address-book item that yields
 * exactly one phone number becomes a new recipient on the fragment; any other case opens the
 * add-contact dialog instead.
 */
package app.chat.session;

import android.view.View;
import android.widget.AdapterView;

import app.chat.ui.ContactDialogs;

import app.util.CommonUtil;

import com.zipow.videobox.ptapp.ABContactsCache;
import com.zipow.videobox.view.IMAddrBookItem;

import java.util.List;

public class ContactClickListener implements AdapterView.OnItemClickListener {
    public final SmsFragment fragment;

    public ContactClickListener(SmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        var item = fragment.recipientView.getItem(position);
        // Rows that are not address-book items are ignored.
        if (!(item instanceof IMAddrBookItem)) return;
        IMAddrBookItem imItem = (IMAddrBookItem) item;
        List<String> phoneNumbers = imItem.m();

        // An empty list, or one with two or more numbers, falls through to the cached contact's
        // own number list. Each dead end below opens the same dialog with 1001.
        if (CommonUtil.isEmpty(phoneNumbers) || phoneNumbers.size() != 1) {
            if (!imItem.u()) {
                ContactDialogs.showAddContactDialog(fragment.getChildFragmentManager(), imItem, 1001);
                return;
            }
            ABContactsCache.Contact contact = imItem.S;
            if (contact == null) {
                ContactDialogs.showAddContactDialog(fragment.getChildFragmentManager(), imItem, 1001);
                return;
            }
            List<String> numbers = contact.getPhoneNumberList();
            if (numbers == null || numbers.size() != 1) {
                ContactDialogs.showAddContactDialog(fragment.getChildFragmentManager(), imItem, 1001);
                return;
            }
            // Only reached when the cached contact has exactly one number; that number becomes the
            // recipient.
            fragment.addRecipient(new ConversationMember(numbers.get(0), null, imItem), true);

        } else {
            fragment.addRecipient(new ConversationMember(phoneNumbers.get(0), null, imItem), true);
        }
    }
}
