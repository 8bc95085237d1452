// Stand-in for the conference SDK's PTApp (the signed-in client core, native-backed, not available
// here): a plain stand-in with only the members the project calls. No one is signed in, so there is
// no user profile and no native phone-number helper.
package com.zipow.videobox.ptapp;

import com.zipow.videobox.sip.server.ISIPCallAPI;
import com.zipow.videobox.sip.server.ZMPhoneNumberHelper;

public class PTApp {
    private static final PTApp INSTANCE = new PTApp();
    private final ISIPCallAPI sipCallAPI = new ISIPCallAPI();

    public static PTApp getInstance() {
        return INSTANCE;
    }

    public ISIPCallAPI getSipCallAPI() {
        return sipCallAPI;
    }

    public ZMPhoneNumberHelper getZMPhoneNumberHelper() {
        return null;
    }

    public PTUserProfile getCurrentUserProfile() {
        return null;
    }
}
