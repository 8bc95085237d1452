// Stand-in for the conference SDK's PTApp (the signed-in client core, native-backed, not available
// here): a plain stand-in with only the members the project calls. No one is signed in, so there is
// no user profile and no native phone-number helper. SDK authentication takes any app key and secret
// and answers success, as the SDK does, later on the main thread; the SDK's own meeting UI is used.
package com.zipow.videobox.ptapp;

import android.os.Handler;
import android.os.Looper;

import com.zipow.videobox.sip.server.ISIPCallAPI;
import com.zipow.videobox.sip.server.ZMPhoneNumberHelper;

public class PTApp {
    private static final PTApp INSTANCE = new PTApp();
    private final ISIPCallAPI sipCallAPI = new ISIPCallAPI();
    private int sdkAuthResult = -1;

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

    /** 0 once the SDK is authenticated. */
    public int getSdkAuthResult() {
        return sdkAuthResult;
    }

    /** Starts authentication; its result reaches PTUI's SDK auth listeners. */
    public int sdkAuth(String appKey, String appSecret) {
        new Handler(Looper.getMainLooper()).post(() -> {
            sdkAuthResult = 0;
            PTUI.getInstance().sinkSDKAuth(0);
        });
        return 0;
    }

    public boolean isWebSignedOn() {
        return false;
    }

    public void logout(int reason) {
    }

    public boolean isSdkNeedWaterMark() {
        return false;
    }

    public boolean isSdkEnableCustomizedUI() {
        return false;
    }
}
