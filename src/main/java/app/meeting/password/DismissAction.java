/*
 * Event action that closes the owning MeetingOptionsDialog through dismissDialog when run,
 * whatever receiver it is given.
 */
package app.meeting.password;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

/**
 * 关闭对话框动作
 */
public class DismissAction extends EventAction {
    public final MeetingOptionsDialog owner;

    public DismissAction(MeetingOptionsDialog owner, String tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void run(IUIElement receiver) {
        owner.dismissDialog();
    }
}
