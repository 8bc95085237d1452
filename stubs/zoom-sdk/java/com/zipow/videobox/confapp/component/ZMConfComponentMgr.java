// Stand-in for the conference SDK's ZMConfComponentMgr (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp.component;

public class ZMConfComponentMgr {
    private static final com.zipow.videobox.confapp.component.ZMConfComponentMgr INSTANCE = new com.zipow.videobox.confapp.component.ZMConfComponentMgr();

    public static com.zipow.videobox.confapp.component.ZMConfComponentMgr getInstance() {
        return INSTANCE;
    }

    public boolean dispatchModeViewSwitch() {
        return false;
    }

    public void onConfReady() {
    }

    public android.view.View getCurrentShowZmLeaveCancelPanel() {
        return null;
    }

    public void hideLeaveMeetingUI() {
    }

    public void handleCmdConfSilentModeChanged() {
    }

    public void sinkInFeccUserApproved(long p0) {
    }

    public void stopShare() {
    }

    public void startShareWebview(String p0) {
    }
}
