/*
 * Runnable that hides a ConfActivityNormal's hintDetailView; ToolbarToggleAction posts it five
 * seconds after showing that view.
 */
package app.conf.events;

import android.view.View;

import com.zipow.videobox.ConfActivityNormal;

public class HideViewRunnable implements Runnable {
    public final ConfActivityNormal activity;

    public HideViewRunnable(ConfActivityNormal activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hintDetailView.setVisibility(View.GONE);
    }
}
