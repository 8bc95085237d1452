// Stand-in for the conference SDK's chat contact (native-backed, not available here): only the
// members the project calls.
package com.zipow.videobox.ptapp.mm;

public class ZoomBuddy {
    private final String jid;
    /** The contact's name, as a test hands it in. */
    public String screenName;
    public boolean online;
    public String email;
    /** True while the contact request is unanswered. */
    public boolean pending;

    public ZoomBuddy(String jid) {
        this.jid = jid;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getJid() {
        return jid;
    }

    public String getPhoneNumber() {
        return null;
    }

    public String getProfilePhoneNumber() {
        return null;
    }

    public String getProfileCountryCode() {
        return null;
    }

    public boolean isOnline() {
        return online;
    }

    public String getEmail() {
        return email;
    }

    public boolean isPending() {
        return pending;
    }

    public boolean isIMBlockedByIB() {
        return false;
    }
}
