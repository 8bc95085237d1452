// Stand-in for the conference SDK's chat contact (native-backed, not available here): only the
// members the project calls.
package com.zipow.videobox.ptapp.mm;

public class ZoomBuddy {
    private final String jid;

    public ZoomBuddy(String jid) {
        this.jid = jid;
    }

    public String getJid() {
        return jid;
    }

    public String getScreenName() {
        return null;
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
}
