package app.video.scene;

import com.zipow.videobox.view.video.AbsVideoScene;

/** The scene that shows one video alone, used while the meeting has no more than one video. */
public class SingleVideoScene extends AbsVideoScene {
}
