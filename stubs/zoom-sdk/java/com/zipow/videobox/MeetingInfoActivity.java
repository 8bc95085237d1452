// Stand-in for the conference SDK's meeting details screen (not available here): only the member the
// project calls; no meeting is scheduled here, so it opens nothing.
package com.zipow.videobox;

import app.meeting.ui.MeetingInfo;

import us.zoom.androidlib.app.ZMActivity;

public class MeetingInfoActivity {
    /** Opens the meeting's details for a result. */
    public static void E(ZMActivity activity, MeetingInfo meeting, boolean fromChat, int requestCode) {
    }
}
