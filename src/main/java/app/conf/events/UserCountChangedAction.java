/*
 * EventAction that forwards a user-count change to the video scenes of a ConfActivityNormal. It
 * walks every scene of the activity's VideoSceneController and calls
 * onUserCountChangesForShowHideAction only on visible ones.
 */
package app.conf.events;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.view.video.AbsVideoScene;

import app.video.scene.VideoSceneController;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class UserCountChangedAction extends EventAction {
    public UserCountChangedAction(ConfActivityNormal f, String title) {
        super(title);
    }

    @Override
    public void run(@NonNull IUIElement target) {
        ConfActivityNormal f = (ConfActivityNormal) target;
        ZMLog.info(ConfActivityNormal.TAG, "onUserCountChangesForShowHideAction");
        VideoSceneController controller = f.videoSceneController;
        // With no controller nothing happens, and hidden scenes get no notice of this change.
        if (controller != null) {
            for (AbsVideoScene scene : controller.scenes) {
                if (scene.isVisible()) {
                    scene.onUserCountChangesForShowHideAction();
                }
            }
        }
    }

}
