/*
 * Holds one call entry's contact data and turns it into a display name using the messenger's buddy
 * list. resolveBuddy looks up a buddy by JID or by SIP phone and, on success, fills resolvedJid
 * and displayName. getDisplayName prefers that resolved name and otherwise falls back to a stored
 * name chosen by nameSource. The public fields are Serializable, so the object can be passed
 * between components.
 */
package app.sip.call;

import androidx.annotation.Nullable;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.BuddyNameUtil;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;

import java.io.Serializable;

import app.util.StringUtil;

public class CallContact implements Serializable {
    private static final long serialVersionUID = 1L;

    public long rowId;

    public int lookupType;

    public String sipPhone;
    public String localName;

    public String fallbackName;

    public String extraName;
    public String jid;
    public String contactJid;

    public String number;

    public String phoneNumber;

    public long timestamp;
    public int flags;

    public int nameSource;

    @Nullable
    public String displayName;

    @Nullable
    public String resolvedJid;

    @Nullable
    public String getDisplayName() {
        // An empty displayName means resolveBuddy has not run or found no buddy. In that case
        // nameSource 1 selects localName, and any other value selects fallbackName.
        if (StringUtil.isEmptyOrNull(this.displayName)) {
            return nameSource == 1 ? localName : fallbackName;
        }
        return displayName;
    }

    public void resolveBuddy() {
        PTApp ptApp = PTApp.getInstance();
        ZoomMessenger zoomMessenger = ptApp.getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        ZoomBuddy buddy = null;
        // lookupType 1 or 2 resolves only by JID and never falls through to sipPhone. Any other
        // type needs a non-empty sipPhone. Every failed lookup returns with resolvedJid and
        // displayName untouched.
        if ((lookupType == 2 || lookupType == 1)) {
            String jid = nameSource == 1 ? this.jid : contactJid;
            if (StringUtil.isEmptyOrNull(jid)) {
                return;
            }
            buddy = zoomMessenger.getBuddyWithJID(jid);
            if (buddy == null) {
                return;
            }
        } else if (!StringUtil.isEmptyOrNull(sipPhone)){
            buddy = zoomMessenger.getBuddyWithSipPhone(sipPhone);
            if (buddy == null) {
                return;
            }
        } else {
            return;
        }
        // Both fields are written only after a buddy was found, so a later getDisplayName returns
        // the buddy's name.
        resolvedJid = buddy.getJid();
        displayName = BuddyNameUtil.getBuddyDisplayName(buddy, null);
    }
}
