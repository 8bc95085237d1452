/*
 * Runnable that passes its stored LauncherActivity to the static LauncherActivity.E when run.
 */
package app.conf.events;

import com.zipow.videobox.LauncherActivity;

public class LauncherStartRunnable implements Runnable {
    public final LauncherActivity activity;

    public LauncherStartRunnable(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LauncherActivity.E(activity);
    }
}
