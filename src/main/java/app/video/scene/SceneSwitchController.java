package app.video.scene;

import app.conf.events.AppContextHolder;
import com.zipow.videobox.view.video.AbsVideoScene;

/** A scene controller that can switch its active scene, e.g. to the single-video scene. */
public abstract class SceneSwitchController extends VideoSceneController {
    public AbsVideoScene activeScene;

    public SceneSwitchController(AppContextHolder context) {
        super(context);
    }

    /** Makes a single-video scene the active one. */
    public void switchToSingleVideoScene() {
        AbsVideoScene previous = activeScene;
        activeScene = new SingleVideoScene();
        scenes.remove(previous);
        scenes.add(activeScene);
    }
}
