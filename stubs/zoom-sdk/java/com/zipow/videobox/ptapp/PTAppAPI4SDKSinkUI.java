// Stand-in for the conference SDK's SDK-event sink (native-backed, not available here): no client core
// runs, so nothing is ever sent to the listeners it takes.
package com.zipow.videobox.ptapp;

public class PTAppAPI4SDKSinkUI {
    private static final PTAppAPI4SDKSinkUI INSTANCE = new PTAppAPI4SDKSinkUI();

    public interface IPTAppAPI4SDKSinkUIListener {
        void Notify_AuthTokenExpiredNotification();

        void Notify_VideoConfInstanceDestroyed();
    }

    public static PTAppAPI4SDKSinkUI getInstance() {
        return INSTANCE;
    }

    public void addListener(IPTAppAPI4SDKSinkUIListener listener) {
    }
}
