// Stand-in for the conference SDK's ConfActivityNormal (native-backed, not available here):
// only the members the project calls, with neutral values. Its screen holds, from its start, a plain
// view for each panel, hint and bar that the project shows and hides, and the waiting-room panel.
package com.zipow.videobox;

public class ConfActivityNormal extends com.zipow.videobox.ConfActivity {
    public static final String TAG = "ConfActivityNormal";

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK's activity shows its own meeting layout, but this one builds a frame of fourteen
        // blank views plus the waiting-room panel. Once onCreate has run, the view fields below
        // are non-null, except c0, which is never set.
        android.widget.FrameLayout screen = new android.widget.FrameLayout(this);
        android.view.View[] views = new android.view.View[14];
        for (int i = 0; i < views.length; i++) {
            views[i] = new android.view.View(this);
            screen.addView(views[i]);
        }
        connectingPanel = views[0];
        progressPanel = views[1];
        waitingPanel = views[2];
        hintView = views[3];
        hintDetailView = views[4];
        toolbarView = views[5];
        expandedHintView = views[6];
        collapsedHintView = views[7];
        topBar = views[8];
        bottomBar = views[9];
        g0 = views[10];
        a0 = views[11];
        F0 = views[12];
        Z = views[13];
        waitingRoomPanel = new app.meeting.ui.WaitingRoomPanel(this, null);
        screen.addView(waitingRoomPanel);
        setContentView(screen);
    }

    public app.meeting.ui.WaitingRoomPanel waitingRoomPanel;

    public void refreshViewOnlyToolbar() {
    }

    public void refreshQAStatus() {
    }

    public void showToolbar(boolean p0, boolean p1) {
    }

    public void disableToolbarAutoHide() {
    }

    public com.zipow.videobox.view.ConfToolbar confToolbar;

    public void refreshRaiseHandState(long p0) {
    }

    public static String o1;

    public android.view.View a0;

    public android.view.View F0;

    public boolean isUiSuspended() {
        return false;
    }

    public com.zipow.videobox.confapp.meeting.confhelper.BOComponent boComponent;

    public android.view.View connectingPanel;

    public android.view.View progressPanel;

    public void refreshToolbar() {
    }

    public app.video.scene.VideoSceneController videoSceneController;

    public boolean isWebinar() {
        return false;
    }

    /** The meeting's params: the one ConfActivity holds as t, under this name too. */
    public com.zipow.videobox.confapp.meeting.ConfParams confParams = t;

    public boolean getConfUiMode() {
        return false;
    }

    public void hideToolbarDelayed(int p0) {
    }

    public android.view.View waitingPanel;

    public void refreshTips() {
    }

    public void onConfReadyFinished() {
    }

    public void w1() {
    }

    public boolean k0() {
        return false;
    }

    public void V1(int p0) {
    }

    public void V1(Object p0) {
    }

    public boolean h0() {
        return false;
    }

    public android.view.View hintView;

    public android.view.View hintDetailView;

    public android.view.View toolbarView;

    public android.view.View expandedHintView;

    public android.view.View collapsedHintView;

    public void handleConfStop() {
    }

    public void y1() {
    }

    public boolean isToolbarShowing() {
        return false;
    }

    public android.view.View c0;

    public boolean n1() {
        return false;
    }

    public app.meeting.dialogs.MeetingPromptDialog W0;

    public void n2(String p0, boolean p1) {
    }

    public Runnable n1_2;

    public android.os.Handler I0 = new android.os.Handler(android.os.Looper.getMainLooper());

    public void k1(boolean p0) {
    }

    public void D1() {
    }

    public void Q1() {
    }

    public boolean isUiAvailable() {
        return !isFinishing() && !isDestroyed();
    }

    public void updateSubViews() {
    }

    public android.view.View topBar;

    public android.view.View bottomBar;

    public void hideToolbarDelayed(long p0) {
    }

    public android.app.ProgressDialog S0;

    public void r2() {
    }

    public android.view.View g0;

    public void handleConfPause() {
    }

    public com.zipow.videobox.confapp.meeting.confhelper.BOComponent P0;

    public boolean i0() {
        return false;
    }

    public android.view.View Z;

    public app.video.scene.VideoSceneController w;

    public void J1(boolean p0) {
    }

    public android.app.Dialog loginReminderDialog;

    public android.app.Dialog waitingLoginDialog;

    public void s2() {
    }

    public void T1() {
    }

    public static android.os.Handler p1;

    public int D(String p0) {
        return 0;
    }

    public void Q0(String p0, int p1, long p2) {
    }

    public void switchViewToMode(Object p0) {
    }

    public void c1(Object p0) {
    }

    public void Z1(Object p0) {
    }
}
