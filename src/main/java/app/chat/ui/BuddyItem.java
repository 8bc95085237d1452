package app.chat.ui;

import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.view.IMAddrBookItem;

import java.io.Serializable;

/**
 * A chat contact as the contact lists and a group's members grid show it: name, e-mail, avatar,
 * status (1 is deactivated), whether online, whether the user or a contact, the key it sorts by,
 * and the address-book entry when there is one.
 */
public class BuddyItem implements Serializable {
    public String jid;
    public String itemId;
    public String email;
    public String sortKey;
    public String avatar;
    public boolean isContact;
    public String screenName;
    public String avatarUrl;
    public int avatarType;
    public int status;
    public boolean online;
    public boolean isMe;
    public IMAddrBookItem addrBookItem;

    public static BuddyItem fromZoomBuddy(ZoomBuddy buddy, String myJid) {
        BuddyItem item = new BuddyItem();
        item.jid = buddy.getJid();
        item.screenName = buddy.getScreenName();
        item.online = buddy.isOnline();
        item.isMe = item.jid.equals(myJid);
        return item;
    }
}
