/*
 * Runnable that goes through the listeners registered in CustomFeatureFlags, casts each one to a
 * VideoUnit, and calls updateMainVideo for every unit that reports itself as the main video.
 */
package app.meeting.ui;

import com.zipow.videobox.confapp.VideoUnit;

import app.video.scene.CustomFeatureFlags;

import us.zoom.androidlib.util.IListener;

public class MainVideoUpdater implements Runnable {
    public MainVideoUpdater(RaiseHandTipFragment raiseHandTipFragment) {
    }

    @Override
    public void run() {
        CustomFeatureFlags flags = CustomFeatureFlags.INSTANCE;
        for (IListener listener : flags.listenerList.c()) {
            // Every registered listener must be a VideoUnit; any other type makes the cast throw
            // ClassCastException.
            VideoUnit unit = (VideoUnit) listener;
            if (unit.isMainVideo()) {
                flags.updateMainVideo(unit);
            }
        }
    }
}
