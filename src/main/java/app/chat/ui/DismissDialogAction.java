/*
 * An event action that, when run, finishes the owning dialog's fragment with true and ignores the
 * UI element it is run against.
 */
package app.chat.ui;

import app.chat.thread.OwnerDialog;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class DismissDialogAction extends EventAction {
    public final OwnerDialog owner;

    public DismissDialogAction(OwnerDialog owner, String actionStr) {
        super(actionStr);
        this.owner = owner;
    }

    @Override
    public void run(IUIElement element) {
        owner.finishFragment(true);
    }
}
