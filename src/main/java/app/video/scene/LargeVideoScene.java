package app.video.scene;

import com.zipow.videobox.view.video.AbsVideoScene;

/** The scene that shows the active speaker large; isActive tells whether it is the one shown. */
public class LargeVideoScene extends AbsVideoScene {
    public boolean isActive;
}
