/*
 * Event action that calls refresh on the owning MeetingOptionsDialog when run, the same call
 * RefreshAction makes.
 */
package app.meeting.password;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ReloadAction extends EventAction {
    public final MeetingOptionsDialog owner;

    public ReloadAction(MeetingOptionsDialog owner, String tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void run(IUIElement receiver) {
        owner.refresh();
    }
}
