/*
 * Event action that, when run against a ThreadChatFragment, calls its dismissIfRemoved with value.
 * key and extra are stored but run does not read them, and the constructor fragment is not kept.
 */
package app.chat.thread;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class SetTextAction extends EventAction {
    public final String value;
    public final String extra;
    public final String key;

    public SetTextAction(ThreadChatFragment chatFragment, String key, String value, String extra) {
        super();
        this.key = key;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void run(IUIElement target) {
        ThreadChatFragment fragment = (ThreadChatFragment) target;
        fragment.dismissIfRemoved(this.value);
    }
}
