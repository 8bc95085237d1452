package app.chat.thread;

import android.view.View;

import androidx.annotation.Nullable;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.IUIElement;

/**
 * A screen that runs one request at a time: while a request is in progress its action button is
 * disabled and its progress shows. The result comes back as an event action that clears the flag.
 */
public class ActionHandler extends ZMDialogFragment implements IUIElement {
    /** True from sending a request until its result arrives. */
    public boolean inProgress;
    @Nullable
    public View actionButton;
    @Nullable
    public View progressView;

    /** Shows the progress and disables the action while a request is in progress. */
    public void updateViews() {
        if (actionButton != null) {
            actionButton.setEnabled(!inProgress);
        }
        if (progressView != null) {
            progressView.setVisibility(inProgress ? View.VISIBLE : View.GONE);
        }
    }

    /** Applies the current state to the views, once they exist. */
    public void refreshState() {
        if (getView() != null) {
            updateViews();
        }
    }
}
