package app.chat.session;

import android.text.TextUtils;

import com.zipow.videobox.view.IMAddrBookItem;

import app.phone.util.PhoneFormatHelper;
import app.sip.call.PhoneNumberSearch;

/** A member of an SMS conversation: a phone number, with its contact when one is known. */
public class ConversationMember implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public String phoneNumber;
    /** A label shown before the number, such as the number's kind. */
    public String prefix;
    public IMAddrBookItem addrBookItem;

    public ConversationMember() {
    }

    public ConversationMember(String phoneNumber, String prefix, IMAddrBookItem addrBookItem) {
        this.phoneNumber = phoneNumber;
        this.prefix = prefix;
        this.addrBookItem = addrBookItem;
    }

    /** The contact's name, else the name found for the number, else the number. */
    public String getDisplayName() {
        if (addrBookItem != null && addrBookItem.screenName != null && !TextUtils.isEmpty(String.valueOf(addrBookItem.screenName))) {
            return String.valueOf(addrBookItem.screenName);
        }
        String name = PhoneNumberSearch.getDisplayNameByNumber(phoneNumber);
        return TextUtils.isEmpty(name) ? getDisplayNumber() : name;
    }

    public String getDisplayNumber() {
        return PhoneFormatHelper.formatPhoneNumberSimple(phoneNumber);
    }
}
