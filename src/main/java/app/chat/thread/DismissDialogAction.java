/*
 * Event action that, when run, dismisses the held ThreadChatFragment; the listener argument goes
 * unused and the text goes to EventAction.
 */
package app.chat.thread;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class DismissDialogAction extends EventAction {
    public final ThreadChatFragment dialog;

    public DismissDialogAction(ThreadChatFragment dialog, String txt) {
        super(txt);
        this.dialog = dialog;
    }

    @Override
    public void run(IUIElement listener) {
        dialog.dismiss();
    }

}
