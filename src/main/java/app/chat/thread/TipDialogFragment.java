package app.chat.thread;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.IUIElement;

/**
 * A conference screen's panel shown as a dialog, or as a tip (a bubble over the conference) on large
 * screens.
 */
public class TipDialogFragment extends ZMDialogFragment implements IUIElement {
    /** True while shown as a tip; the screen that builds the tip sets it with the tip view. */
    public boolean showsTip;
    /** The tip's bubble, or null when not shown as a tip. */
    @Nullable
    public LinearLayout tip;

    public boolean getShowsTip() {
        return showsTip;
    }

    @Nullable
    public LinearLayout getTip() {
        return tip;
    }

    /** Shows or hides the tip's bubble; without a tip nothing happens. */
    public void setTipVisible(boolean visible) {
        if (tip != null) {
            tip.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
