/*
 * Event action that makes the owning MeetingOptionsDialog refresh when run. The receiver argument
 * is not used.
 */
package app.meeting.password;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

/**
 * 刷新页面动作
 */
public class RefreshAction extends EventAction {
    public final MeetingOptionsDialog owner;

    public RefreshAction(MeetingOptionsDialog owner, String tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void run(IUIElement receiver) {
        owner.refresh();
    }
}
