/*
 * EventAction that reacts to the hint views of a ConfActivityNormal. When hidden is false and the
 * short hint is visible, it shows the toolbar and schedules its hide after five seconds. It swaps
 * the hint for its detail view and posts HideViewRunnable to hide that detail after the same
 * delay. When hidden is true it shows the toolbar and expands the collapsed hint.
 */
package app.conf.events;

import android.view.View;

import androidx.annotation.NonNull;

import com.zipow.videobox.ConfActivityNormal;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ToolbarToggleAction extends EventAction {
    public final boolean hidden;

    public ToolbarToggleAction(ConfActivityNormal f, String title, boolean hidden) {
        super(title);
        this.hidden = hidden;
    }

    @Override
    public void run(@NonNull IUIElement target) {
        ConfActivityNormal f = (ConfActivityNormal) target;
        if (!hidden) {
            // Both hint views must exist, otherwise nothing changes.
            if (f.hintView != null && f.hintDetailView != null) {
                if (f.hintView.getVisibility() == View.VISIBLE) {
                    f.showToolbar(true, false);
                    f.hideToolbarDelayed(5000);
                    f.hintView.setVisibility(View.GONE);
                    f.hintDetailView.setVisibility(View.VISIBLE);
                    f.toolbarView.postDelayed(new HideViewRunnable(f), 5000L);
                }
            }
        } else if (f.expandedHintView != null && f.collapsedHintView != null) {
            if (f.hintView.getVisibility() == View.VISIBLE) {
                f.showToolbar(true, false);
                f.expandedHintView.setVisibility(View.VISIBLE);
                f.collapsedHintView.setVisibility(View.GONE);
            }
        }
    }

}
