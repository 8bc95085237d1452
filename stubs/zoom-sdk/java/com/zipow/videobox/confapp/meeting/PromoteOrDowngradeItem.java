// Stand-in for the conference SDK's PromoteOrDowngradeItem (native-backed, not available here): a
// request to promote (type 1) or downgrade one webinar attendee.
package com.zipow.videobox.confapp.meeting;

import app.meeting.ui.AttendeeItem;

public class PromoteOrDowngradeItem {
    public final AttendeeItem attendee;
    public final int type;

    public PromoteOrDowngradeItem(AttendeeItem attendee, int type) {
        this.attendee = attendee;
        this.type = type;
    }

    /** The request for the meeting user with that node id; null when there is no such user. */
    public static PromoteOrDowngradeItem getPromoteAttendeeItem(long p0, int p1) {
        com.zipow.videobox.confapp.CmmUser user = com.zipow.videobox.confapp.ConfMgr.getInstance().getUserById(p0);
        return user == null ? null : new PromoteOrDowngradeItem(new AttendeeItem(user), p1);
    }
}
