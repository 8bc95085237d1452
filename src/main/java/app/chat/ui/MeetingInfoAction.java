/*
 * An event action that opens the meeting info screen for a stored MeetingInfo, using the element
 * it runs on as the activity.
 */
package app.chat.ui;

import com.zipow.videobox.MeetingInfoActivity;
import com.zipow.videobox.view.mm.MMChatsListView;

import app.meeting.ui.MeetingInfo;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class MeetingInfoAction extends EventAction {
    public final MeetingInfo meetingItem;

    public MeetingInfoAction(MMChatsListView listView, String actionStr, MeetingInfo meetingItem) {
        super(actionStr);
        this.meetingItem = meetingItem;
    }

    @Override
    public void run(IUIElement element) {
        // The element must be a ZMActivity, or the cast throws. The values true and 104 are passed
        // through unchanged.
        MeetingInfoActivity.E((ZMActivity) element, meetingItem, true, 104);
    }
}
