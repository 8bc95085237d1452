/*
 * Singleton that starts SDK authentication and fans SDK callbacks out to app-level listeners. The
 * constructor registers an auth-result listener, a PT app event listener, a ZAK refresh-failure
 * listener, a network/certificate listener and a sink listener. initialize must run before any
 * auth result arrives, because the pref-key helpers read the context it stores. Auth results are
 * mapped to callback codes for the soft-referenced SdkInitListener and to stored verification
 * prefs. PT event results pass through convertResultCode before reaching authListeners.
 * getVerifySession and getVerifyApi create their helpers lazily, and only after authentication has
 * succeeded.
 */
package app.meeting;

import android.content.Context;
import android.os.Handler;

import app.helpers.AppHelpers;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTAppAPI4SDKSinkUI;
import com.zipow.videobox.ptapp.PTUI;
import com.zipow.videobox.ptapp.VerifyCertEvent;
import com.zipow.videobox.util.PreferenceUtil;

import java.lang.ref.SoftReference;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;

/**
 * Zoom Authentication Manager
 */
public final class AuthManager
{
    public static final String TAG = "b0";
    /**
     * Holds the singleton that getInstance creates on its first call.
     */
    public static AuthManager instance;

    /**
     * Application context stored by initialize; every pref-key getter dereferences it, so those
     * getters fail with a NullPointerException until initialize has run.
     */
    public Context context;
    /**
     * Default web domain; initialize overwrites it with the caller's value.
     */
    public String domain = "zoom.us";

    /**
     * Soft reference, so the garbage collector may clear the init listener; every dispatch site
     * checks both the reference and get() for null before calling it.
     */
    public SoftReference<SdkInitListener> listenerRef;
    /**
     * Entries are cast to AuthListener on dispatch, so only AuthListener implementations may be
     * added.
     */
    public ListenerList authListeners = new ListenerList();
    /**
     * Entries are cast to CertListener on dispatch, so only CertListener implementations may be
     * added.
     */
    public ListenerList connectionListeners = new ListenerList();
    /**
     * Created on demand by getVerifySession and kept afterwards; the conference-destroyed
     * notification clears its session but keeps the object.
     */
    public VerifySession verifySession;
    public MeetingSpi verifyApi;
    public SmsMarker verifyHelper;

    /**
     * Set true by initialize and cleared by any auth result, whether it succeeds or fails.
     */
    public boolean authInProgress = false;


    /**
     * Builds every listener and registers them with the SDK.
     */
    public AuthManager()
    {
        new Handler();
        // SDK Authentication Listener
        sdkAuthListener = new PTUI.ISDKAuthListener()
        {
            @Override
            public void onSDKAuth(int ret)
            {
                // Cleared before branching, so the flag drops even on failure codes.
                authInProgress = false;
                // On success the app is marked verified, the stored last key, secret and token
                // prefs are wiped, and the listener receives (0, 0).
                if (ret == 0) {
                    PreferenceUtil.saveBooleanValue(getVerifiedPrefKey(), true);
                    PreferenceUtil.saveStringValue(getLastJwtTokenPrefKey(), null);
                    PreferenceUtil.saveStringValue(getLastAppKeyPrefKey(), null);
                    PreferenceUtil.saveStringValue(getLastAppSecretPrefKey(), null);

                    if (listenerRef != null && listenerRef.get() != null) {
                        listenerRef.get().onZoomSDKInitializeResult(0, 0);
                    }
                } else {
                    // Codes 3023 to 3025 mark the app unverified, wipe the stored credentials and
                    // report 2. Code 3112 reports 4, and any other code reports 3. Each of these
                    // passes the raw code as the internal result; for example, ret 3024 becomes
                    // onZoomSDKInitializeResult(2, 3024).
                    switch (ret) {
                        case 3023:
                        case 3024:
                        case 3025:
                            PreferenceUtil.saveBooleanValue(getVerifiedPrefKey(), false);
                            PreferenceUtil.saveStringValue(getLastJwtTokenPrefKey(), null);
                            PreferenceUtil.saveStringValue(getLastAppKeyPrefKey(), null);
                            PreferenceUtil.saveStringValue(getLastAppSecretPrefKey(), null);
                            if (listenerRef != null && listenerRef.get() != null) {
                                listenerRef.get().onZoomSDKInitializeResult(2, ret);
                            }
                            break;
                        case 3112:
                            if (listenerRef != null && listenerRef.get() != null) {
                                listenerRef.get().onZoomSDKInitializeResult(4, ret);
                            }
                            break;
                        default:
                            if (listenerRef != null && listenerRef.get() != null) {
                                listenerRef.get().onZoomSDKInitializeResult(3, ret);
                            }
                    }
                }
            }
        };
        PTUI.getInstance().addSDKAuthListener(sdkAuthListener);
        // sinkUiListener is assigned by its field initializer, which runs before this constructor
        // body, so it is already non-null here.
        PTAppAPI4SDKSinkUI.getInstance().addListener(sinkUiListener);
        PTUI.getInstance().addPTUIListener(uiListener = new PTUI.IPTUIListener() {
            @Override
            public void onPTAppEvent(int type, long result) {
                // Raw results are mapped first; for example, 1001 reaches the listeners as 2. Type
                // 0 is reported as a status received and type 1 as a status changed; other types
                // are dropped.
                long res = convertResultCode(AuthManager.this, (int) result);
                if (type == 0) {
                    for (IListener listener : authListeners.c()) {
                        ((AuthListener)listener).onPtStatusReceived(res);
                    }
                } else if (type == 1) {
                    for (IListener listener : authListeners.c()) {
                        ((AuthListener)listener).onPtStatusChanged(res);
                    }
                }
            }

            @Override
            public void onPTAppCustomEvent(int type, long result) {
            }

            @Override
            public void onDataNetworkStatusChanged(boolean on) {
            }
        });
        PTUI.getInstance().addINotifyZAKListener(zakListener = new PTUI.INotifyZAKListener() {
            @Override
            public void notifyZAKRefreshFailed(int nResult) {
                // Only codes 1001 and 1134 are handled. For those, the web session is logged out
                // only when SDK auth has succeeded and the user is still signed on, but the
                // listeners are notified either way.
                if (nResult == 1001 || nResult == 1134) {
                    // Sign out if the web session is still active
                    boolean signedIn = false;
                    if (isSdkAuthenticated()) {
                        signedIn = PTApp.getInstance().isWebSignedOn();
                    }

                    if (signedIn) {
                        if (isSdkAuthenticated()) {
                            PTApp.getInstance().logout(0);
                        }
                    }
                    for (IListener listener : authListeners.c()) {
                        ((AuthListener)listener).onZakRefreshFailed();
                    }
                }
            }
        });
        PTUI.getInstance().setNetworkConnectionListener(networkListener = new PTUI.INetworkConnectionListener() {
            @Override
            public void onSSLCertVerifyNotification(VerifyCertEvent event) {
                // Events without a certificate item are ignored; each listener receives its own
                // wrapper around the event.
                if (event != null && event.cert_item_ != null) {
                    for (IListener listener : connectionListeners.c()) {
                        ((CertListener)listener).onCertFailed(new CertEventWrapper(event));
                    }
                }
            }

            @Override
            public void onProxySettingNotification(String s, int i) {
                // Both notification arguments are ignored; each listener receives a freshly
                // constructed CertInfo.
                for (IListener listener : connectionListeners.c()) {
                    ((CertListener)listener).onCertResult(new CertInfo());
                }
            }
        });
    }

    /**
     * synchronized so that concurrent first calls build only one instance, which keeps the SDK
     * listeners from being registered twice.
     */
    public static synchronized AuthManager getInstance()
    {
        if (instance == null) {
            instance = new AuthManager();
        }
        return instance;
    }

    /**
     * Starts SDK authentication with the app key and secret for the given web domain. The result
     * reaches the listener through sdkAuthListener.
     */
    public void initialize(Context context, SdkInitListener listener, String appKey, String appSecret, String domain)
    {
        // The application context is stored instead of the one passed in, so no activity is held
        // by the singleton.
        this.context = context.getApplicationContext();
        this.listenerRef = new SoftReference<>(listener);
        this.domain = domain;
        authInProgress = true;
        // The key and secret are passed straight to the SDK and are not kept in this object.
        PTApp.getInstance().sdkAuth(appKey, appSecret);
    }

    /**
     * Maps 1001 to 2, 1002 to 3 and 2104 to 1; any other code is returned unchanged, for example
     * 500 stays 500.
     */
    public static int convertResultCode(AuthManager manager, int ptRes) {
        int res = ptRes;
        switch (ptRes) {
            case 1001:
                res = 2;
                break;
            case 1002:
                res = 3;
                break;
            case 2104:
                res = 1;
                break;
            default:
                break;
        }

        return res;
    }

    public final String normalizeUrl(String url) {
        if (url == null || url.length() == 0) {
            return url;
        }

        if (url.endsWith("/")) {
            return normalizeUrl(url.substring(0, url.length() - 1));
        } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = AppHelpers.concatTwo("https://", url);
        }

        return url;
    }

    /**
     * Returns null until SDK auth succeeds; after that the same MeetingController is returned on
     * every call.
     */
    public VerifySession getVerifySession() {
        if (!isSdkAuthenticated()) {
            return null;
        }

        if (verifySession == null) {
            verifySession = new MeetingController(this);
        }
        return verifySession;
    }

    /**
     * Returns null until SDK auth succeeds; after that one MeetingPlaceholder is created and
     * reused.
     */
    public MeetingSpi getVerifyApi() {
        if (!isSdkAuthenticated()) {
            return null;
        }

        if (verifyApi == null) {
            verifyApi = new MeetingPlaceholder();
        }

        return verifyApi;
    }

    /**
     * Check current Authentication state
     *
     * @return true - authorized successfully
     */
    public boolean isSdkAuthenticated()
    {
        // The state is read from the SDK each time, not from authInProgress or the stored prefs.
        return PTApp.getInstance().getSdkAuthResult() == 0;
    }

    /**
     * Each pref key is prefixed with the package name, so keys are separate per app.
     */
    public String getVerifiedPrefKey()
    {
        return context.getPackageName() + ".is_app_verified";
    }

    public String getLastAppKeyPrefKey()
    {
        return context.getPackageName() + ".last_verified_app_key";
    }

    public String getLastAppSecretPrefKey()
    {
        return context.getPackageName() + ".last_verified_app_secret";
    }

    public String getLastJwtTokenPrefKey()
    {
        return context.getPackageName() + ".last_verified_jwt_token";
    }



    /********************************************Listener********************************************/

    public PTUI.ISDKAuthListener sdkAuthListener;

    public PTUI.IPTUIListener uiListener;

    public PTUI.INotifyZAKListener zakListener;

    public PTUI.INetworkConnectionListener networkListener;

    public PTAppAPI4SDKSinkUI.IPTAppAPI4SDKSinkUIListener sinkUiListener = new PTAppAPI4SDKSinkUI.IPTAppAPI4SDKSinkUIListener() {
        @Override
        public void Notify_AuthTokenExpiredNotification() {
            // Every registered AuthListener is notified first, then the init listener if it is
            // still reachable.
            for (IListener listener : authListeners.c()) {
                AuthListener authListener = ((AuthListener) listener);
                authListener.onZoomAuthIdentityExpired();
            }
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onZoomAuthIdentityExpired();
            }
        }

        @Override
        public void Notify_VideoConfInstanceDestroyed() {
            // Clears the session state but keeps the verifySession object for reuse.
            if (verifySession != null) {
                verifySession.clearSession();
            }
        }
    };
}
