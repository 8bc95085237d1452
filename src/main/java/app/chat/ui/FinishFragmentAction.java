/*
 * An event action that finishes the owning dialog's fragment with true, but only when its stored
 * result code is 0.
 */
package app.chat.ui;

import app.chat.thread.OwnerDialog;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class FinishFragmentAction extends EventAction {
    public final OwnerDialog owner;
    public final int resultCode;

    public FinishFragmentAction(OwnerDialog owner, String actionStr, int resultCode) {
        super(actionStr);
        this.owner = owner;
        this.resultCode = resultCode;
    }

    @Override
    public void run(IUIElement element) {
        // Any non-zero code, such as 1, makes run do nothing.
        if (resultCode == 0) {
            owner.finishFragment(true);
        }
    }
}
