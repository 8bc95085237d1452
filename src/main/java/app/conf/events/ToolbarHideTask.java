/*
 * When the activity's UI is available, hides the hint view and refreshes sub-views. If the top or
 * bottom bar is visible, it also hides the toolbar at once by calling hideToolbarDelayed with zero
 * delay.
 */
package app.conf.events;

import android.view.View;

import com.zipow.videobox.ConfActivityNormal;

public class ToolbarHideTask implements Runnable {

    public final ConfActivityNormal activity;

    public ToolbarHideTask(ConfActivityNormal activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isUiAvailable()) {
            // INVISIBLE keeps the hint's layout space, unlike GONE.
            activity.hintView.setVisibility(View.INVISIBLE);
            activity.updateSubViews();
            if (activity.topBar.getVisibility() == View.VISIBLE ||
                    activity.bottomBar.getVisibility() == View.VISIBLE) {
                activity.hideToolbarDelayed(0L);
            }
        }
    }
}
