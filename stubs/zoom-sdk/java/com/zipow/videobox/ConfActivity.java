// Stand-in for the conference SDK's ConfActivity (native-backed, not available here):
// only the members the project calls, with neutral values; its breakout component is handed in.
package com.zipow.videobox;

public class ConfActivity extends us.zoom.androidlib.app.ZMActivity {
    /** Calls an address-book contact; no call starts here. */
    public static int e0(android.app.Activity activity, String jid, int abCallType) {
        return 0;
    }

    public static class JoinState {
        public Object screenNameRequested;
    }

    public void O(boolean p0) {
    }

    public static final String I = "I";

    public void V0(boolean p0) {
    }

    public void finishConfActivity() {
        finish();
    }

    public void G(long p0) {
    }

    public void C0() {
    }

    public boolean isWaitingJoinViewShown() {
        return false;
    }

    public void refreshWaitingJoinView() {
    }

    public void W0() {
    }

    public void E(long p0) {
    }

    public void onNavigationAction() {
    }

    public void setConfState(boolean p0) {
    }

    public com.zipow.videobox.ConfActivity.JoinState getJoinState() {
        return null;
    }

    public app.video.scene.VideoSceneController getVideoSceneController() {
        return null;
    }

    public void F(long p0) {
    }

    public int D(String p0) {
        return 0;
    }

    public void Q0(String p0, int p1, long p2) {
    }

    public static boolean a1(us.zoom.androidlib.app.ZMActivity p0, long p1, String p2) {
        return false;
    }

    public com.zipow.videobox.confapp.meeting.ConfParams t = new com.zipow.videobox.confapp.meeting.ConfParams();

    public boolean k0() {
        return false;
    }

    public void N() {
    }

    public com.zipow.videobox.confapp.meeting.confhelper.BOComponent mBOComponent;

    public com.zipow.videobox.confapp.meeting.confhelper.BOComponent getmBOComponent() {
        return mBOComponent;
    }

    public static void p0(us.zoom.androidlib.app.ZMActivity p0, String p1, String p2) {
    }

    public void M() {
    }

    public void b1(String p0, String p1) {
    }

    public void c1(Object p0) {
    }

    public void switchViewMode(Object p0) {
    }

    public static boolean I(us.zoom.androidlib.app.ZMActivity p0, long p1, String p2, String p3, String p4) {
        return false;
    }
}
