package app.video.scene;

/** Settings shared by the video scenes (one instance per process). */
public class VideoSceneSettings {
    private static final VideoSceneSettings INSTANCE = new VideoSceneSettings();

    public static VideoSceneSettings getInstance() {
        return INSTANCE;
    }
}
