package app.chat.thread;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

/**
 * Running this action ignores the listener and only dismisses the dialog passed at construction.
 */
public class DismissDialogAction extends EventAction {
    public final ChatFragment2 dialog;

    public DismissDialogAction(ChatFragment2 dialog, String txt) {
        super(txt);
        this.dialog = dialog;
    }

    @Override
    public void run(IUIElement listener) {
        dialog.dismiss();
    }

}
