package app.video.scene;

/**
 * The features this build of the meeting screens turns on or off.
 */
public class CustomFeatureFlags {
    public static final CustomFeatureFlags INSTANCE = new CustomFeatureFlags();

    /** The meeting reactions row of the More menu is part of this build. */
    public boolean isMeetingReactionEnabled() {
        return true;
    }
}
