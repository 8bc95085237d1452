/*
 * Reacts to a change in the meeting's silent mode by switching the ConfActivityNormal view mode
 * and then stopping or starting video scenes. The view mode is chosen in priority order: silent
 * mode first, then a direct share client, then a connected conference when i0 is false. Afterwards
 * it hides Z outside silent mode, syncs visible video scenes with the conference context's own
 * silent flag, lets the breakout-room component re-check its waiting dialog, and finally passes
 * the silent flag to J1.
 */
package app.conf.events;

import android.view.View;
import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.component.ZMConfComponentMgr;
import com.zipow.videobox.confapp.component.ZMConfEnumViewMode;
import com.zipow.videobox.confapp.meeting.confhelper.BOComponent;
import com.zipow.videobox.view.video.AbsVideoScene;

import java.util.Objects;

import app.conf.call.ConfCallUtil;
import app.video.scene.VideoSceneController;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class ConfSilentModeAction extends EventAction {

    @Override
    public void run(IUIElement iUIElement) {
        ConfActivityNormal confActivityNormal = (ConfActivityNormal) iUIElement;
        String str = ConfActivityNormal.o1;
        // A null element passes the cast but throws NullPointerException here, before any UI is
        // touched.
        Objects.requireNonNull(confActivityNormal);
        // Both flags are read once up front, so every branch, the Z check and the final J1 call
        // see the same values.
        boolean inSilentMode = ConfCallUtil.inSilentMode();
        boolean isDirectShareClient = ConfCallUtil.isDirectShareClient();
        // Silent mode wins over direct share: when both flags are true, only the SILENT_VIEW
        // branch runs.
        if (inSilentMode) {
            confActivityNormal.n1();
            ZMConfComponentMgr.getInstance().hideLeaveMeetingUI();
            // The breakout-room component can be absent, so its UI is cleared only when P0 is set.
            BOComponent boComponent = confActivityNormal.P0;
            if (boComponent != null) {
                boComponent.clearAllBOUI();
            }
            confActivityNormal.c1(ZMConfEnumViewMode.SILENT_VIEW);
        } else if (isDirectShareClient) {
            confActivityNormal.n1();
            ZMConfComponentMgr.getInstance().hideLeaveMeetingUI();
            confActivityNormal.c1(ZMConfEnumViewMode.PRESENT_ROOM_LAYER);
        } else if (!confActivityNormal.i0() && ConfMgr.getInstance().isConfConnected()) {
            confActivityNormal.c1(ZMConfEnumViewMode.CONF_VIEW);
            ZMConfComponentMgr.getInstance().handleCmdConfSilentModeChanged();
        }
        // This runs whichever branch was taken.
        if (!inSilentMode) {
            confActivityNormal.Z.setVisibility(View.GONE);
        }
        VideoSceneController videoSceneController = confActivityNormal.w;
        if (videoSceneController != null) {
            ZMLog.g(VideoSceneController.TAG, "onConfSilentModeChanged");
            CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
            // Silent mode is re-read from the conference context instead of reusing inSilentMode;
            // a null context counts as not silent, so visible scenes get started.
            boolean inSilentMode2 = confContext != null ? confContext.inSilentMode() : false;
            if (inSilentMode2) {
                for (AbsVideoScene videoScene : videoSceneController.scenes) {
                    // Only scenes that are both visible and started are stopped, so a scene
                    // already stopped gets no second stop call.
                    if (videoScene.isVisible() && videoScene.isStarted()) {
                        videoScene.stop();
                    }
                }
            } else {
                for (AbsVideoScene videoScene2 : videoSceneController.scenes) {
                    // Every visible scene is started here without checking whether it is already
                    // running.
                    if (videoScene2.isVisible()) {
                        videoScene2.start();
                    }
                }
            }
        }
        BOComponent boComponent2 = confActivityNormal.P0;
        if (boComponent2 != null) {
            boComponent2.boCheckShowNewAttendeeWaitUnassignedDialog();
        }
        confActivityNormal.J1(inSilentMode);
    }

    public ConfSilentModeAction(ConfActivityNormal confActivityNormal) {
    }
}
