package app.video.scene;

import com.zipow.videobox.confapp.VideoUnit;

import us.zoom.androidlib.util.ListenerList;

/**
 * The features this build of the meeting screens turns on or off, and the video units on screen
 * whose main video is laid out again when a tip changes the screen.
 */
public class CustomFeatureFlags {
    public static final CustomFeatureFlags INSTANCE = new CustomFeatureFlags();

    /** The video units on screen. */
    public final ListenerList listenerList = new ListenerList();

    /** The meeting reactions row of the More menu is part of this build. */
    public boolean isMeetingReactionEnabled() {
        return true;
    }

    /** Has the unit lay out its main video again. */
    public void updateMainVideo(VideoUnit unit) {
        unit.updateUnit();
    }
}
