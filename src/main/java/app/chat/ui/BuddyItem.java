package app.chat.ui;

import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.view.IMAddrBookItem;

/**
 * One member of a group as its members grid shows it: name, avatar, status (1 is deactivated),
 * whether online, whether the user, and the address-book entry when there is one.
 */
public class BuddyItem {
    public String jid;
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
