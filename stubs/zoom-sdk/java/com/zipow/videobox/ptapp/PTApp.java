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
    /** The signed-in chat a test hands in; null when nobody is signed in. */
    public com.zipow.videobox.ptapp.mm.ZoomMessenger zoomMessenger;
    /** The chat's shared files a test hands in; null when nobody is signed in. */
    public com.zipow.videobox.ptapp.mm.MMFileContentMgr zoomFileContentMgr;
    /** The chat notification settings a test hands in; null when nobody is signed in. */
    public com.zipow.videobox.ptapp.mm.NotificationSettingMgr notificationSettingMgr;
    /** The product helper a test hands in; null when nobody is signed in. */
    public com.zipow.videobox.ptapp.ZoomProductHelper zoomProductHelper;
    /** Whether the signed-in login type supports IM, as a test sets it; nobody is signed in. */
    public boolean loginTypeSupportsIM;

    public static PTApp getInstance() {
        return INSTANCE;
    }

    public ISIPCallAPI getSipCallAPI() {
        return sipCallAPI;
    }

    /** The phone system's shared-line API a test hands in; null when nobody is signed in to it. */
    public com.zipow.videobox.sip.server.ISIPLineMgrAPI sipLineMgrAPI;

    public com.zipow.videobox.sip.server.ISIPLineMgrAPI getSipLineMgrAPI() {
        return sipLineMgrAPI;
    }

    /** The signed-in user's name; none here. */
    public String getMyName() {
        return null;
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

    public int getPTLoginType() {
        return 0;
    }

    public void setRencentJid(String p0) {
    }

    public boolean isAuthenticating() {
        return false;
    }

    public boolean autoSignin() {
        return false;
    }

    public void setTokenExpired(boolean p0) {
    }

    public com.zipow.videobox.ptapp.IMHelper getIMHelper() {
        return null;
    }

    public void dispatchIdleMessage() {
    }

    public com.zipow.videobox.common.pt.ZMNativeSsoCloudInfo getSSOCloudInfo() {
        return null;
    }

    public com.zipow.videobox.ptapp.ZoomProductHelper getZoomProductHelper() {
        return zoomProductHelper;
    }

    public void setSSOURL(String p0, int p1) {
    }

    public int getAltHostCount() {
        return 0;
    }

    public com.zipow.videobox.ptapp.MeetingInfoProtos.AlterHost getAltHostAt(int p0) {
        return null;
    }

    public com.zipow.videobox.ptapp.MeetingHelper getMeetingHelper() {
        return null;
    }

    public String getRegionCodeForNameFormating() {
        return null;
    }

    public com.zipow.videobox.ptapp.FavoriteMgr getFavoriteMgr() {
        return null;
    }

    public com.zipow.videobox.ptapp.mm.ZoomMessenger getZoomMessenger() {
        return zoomMessenger;
    }

    /** Whether a messenger has been handed in. */
    public boolean hasZoomMessenger() {
        return zoomMessenger != null;
    }

    public boolean isCurrentLoginTypeSupportIM() {
        return loginTypeSupportsIM;
    }

    public String getMeetingListLastDisplayedHostId() {
        return null;
    }

    public long getActiveMeetingNo() {
        return 0;
    }

    public String getActiveCallId() {
        return null;
    }

    public int getCallStatus() {
        return 0;
    }

    public boolean isGoogleImEnabled() {
        return false;
    }

    public boolean isFacebookImEnabled() {
        return false;
    }

    public void refreshMeetingListLastDisplayedHostIdFromDb() {
    }

    public String getURLByType(int p0) {
        return null;
    }

    public void forceSyncLeaveCurrentCall() {
    }

    public boolean hasActiveCall() {
        return false;
    }

    /** Whether chat (the messenger) is there for the signed-in user; nobody is signed in. */
    public boolean hasMessenger() {
        return false;
    }

    /** The meeting-call history of the signed-in user; nobody is signed in. */
    public com.zipow.videobox.ptapp.mm.MMFileContentMgr getZoomFileContentMgr() {
        return zoomFileContentMgr;
    }

    public com.zipow.videobox.ptapp.mm.MMPrivateStickerMgr getZoomPrivateStickerMgr() {
        return null;
    }

    public com.zipow.videobox.sip.CallHistoryMgr getCallHistoryMgr() {
        return null;
    }

    public String getZoomDomain() {
        return null;
    }

    public com.zipow.videobox.ptapp.mm.ZoomMessageTemplate getZoomMessageTemplate() {
        return null;
    }

    public com.zipow.videobox.ptapp.mm.NotificationSettingMgr getNotificationSettingMgr() {
        return notificationSettingMgr;
    }

    public boolean isEnableCloudSwitch() {
        return false;
    }

    public boolean getCloudSwitchList(java.util.List<String> list) {
        return false;
    }

    /** No account is known here, so no e-mail has an SSO vanity URL. */
    public String querySSOVanityURL(String email) {
        return null;
    }

    public boolean needRealNameAuth() {
        return false;
    }

    /** Signs in with e-mail and password. No account exists here, so every attempt is refused with the
     *  SDK's auth-failure code, 1001. */
    public int loginWithEmail(String email, byte[] password) {
        return 1001;
    }

    /** Signs in with a phone number and the SMS code sent to it. No code is ever sent here, so every
     *  attempt is refused with the SDK's wrong-code answer, 3084. */
    public int loginWithPhoneCode(String phoneNumber, String code) {
        return 3084;
    }

    /** Asks for an SMS code for the phone number. No SMS service is reached from here, so the request
     *  fails with the SDK's generic failure, 1. */
    public int requestSmsCode(String phoneNumber) {
        return 1;
    }

    /** Checks the real-name SMS code. No code is ever sent here, so it answers 3084 (wrong code). */
    public int verifyRealNameCode(String phoneNumber, String code) {
        return 3084;
    }
}
