/*
 * One-shot layout listener that runs after the content view's first global layout. If the content
 * measured taller than the owner's dialogHeight, it caps the dialog window's height at that value.
 * It then unregisters itself, so it never runs again.
 */
package app.meeting.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public class WindowHeightAdjuster implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RoundListDialog owner;
    public final View contentView;
    public final Window window;

    public WindowHeightAdjuster(RoundListDialog roundListDialog, View view, Window window) {
        this.owner = roundListDialog;
        this.contentView = view;
        this.window = window;
    }

    @Override
    public void onGlobalLayout() {
        int measuredHeight = this.contentView.getMeasuredHeight();
        WindowManager.LayoutParams attributes = this.window.getAttributes();
        // Shorter content leaves the window's height attribute unchanged. For example, with
        // dialogHeight 800, content of 1000 px sets the height to 800, while content of 600 px
        // keeps the current height.
        if (measuredHeight > this.owner.dialogHeight) {
            attributes.height = this.owner.dialogHeight;
            this.window.setAttributes(attributes);
        }
        this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
