// Stand-in for the conference SDK's client-event hub (native-backed, not available here): only the
// members the project calls. The SDK authentication result (from PTApp.sdkAuth) reaches the SDK auth
// listeners; no client core runs, so the other listeners are taken and never called.
package com.zipow.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

public class PTUI {
    private static final PTUI INSTANCE = new PTUI();
    private final List<ISDKAuthListener> sdkAuthListeners = new ArrayList<>();

    public interface ISDKAuthListener {
        void onSDKAuth(int ret);
    }

    public interface IPTUIListener {
        void onPTAppEvent(int type, long result);

        void onPTAppCustomEvent(int type, long result);

        void onDataNetworkStatusChanged(boolean on);
    }

    public interface INotifyZAKListener {
        void notifyZAKRefreshFailed(int result);
    }

    public interface INetworkConnectionListener {
        void onSSLCertVerifyNotification(VerifyCertEvent event);

        void onProxySettingNotification(String proxy, int port);
    }

    public interface IConfFailListener {
        void onConfFail(int errType, int internalErrorCode);
    }

    public interface IInviteByCallOutListener {
        void onCallOutStatusChanged(int status);
    }

    public interface ICallMeListener {
        void onCallMeStatusChanged(int status);
    }

    public static PTUI getInstance() {
        return INSTANCE;
    }

    public void addSDKAuthListener(ISDKAuthListener listener) {
        if (!sdkAuthListeners.contains(listener)) {
            sdkAuthListeners.add(listener);
        }
    }

    /** Hands an SDK authentication result to the SDK auth listeners. */
    void sinkSDKAuth(int ret) {
        for (ISDKAuthListener listener : new ArrayList<>(sdkAuthListeners)) {
            listener.onSDKAuth(ret);
        }
    }

    public void addPTUIListener(IPTUIListener listener) {
    }

    public void addINotifyZAKListener(INotifyZAKListener listener) {
    }

    public void setNetworkConnectionListener(INetworkConnectionListener listener) {
    }

    public void addConfFailListener(IConfFailListener listener) {
    }

    public void addInviteByCallOutListener(IInviteByCallOutListener listener) {
    }

    public void addCallMeListener(ICallMeListener listener) {
    }

    public void removePTUIListener(IPTUIListener listener) {
    }

    public void removeAuthSsoHandler(Object handler) {
    }

    public interface IPTCommonEventListener {
        default void onPTCommonEvent(int p0, byte[] p1) {
        }
    }

    public static class SimplePTUIListener implements IPTUIListener {
        public void onPTAppEvent(int p0, long p1) {
        }

        public void onPTAppCustomEvent(int p0, long p1) {
        }

        public void onDataNetworkStatusChanged(boolean on) {
        }
    }
}
