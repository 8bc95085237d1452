// Stand-in for the conference SDK's BOComponent (native-backed, not available here):
// only the members the project calls, with neutral values; the leave type selected is kept.
package com.zipow.videobox.confapp.meeting.confhelper;

public class BOComponent {
    /** The breakout leave type last selected; null before any. */
    public Integer leaveType;

    public void clearAllBOUI() {
    }

    public void boCheckShowNewAttendeeWaitUnassignedDialog() {
    }

    public void selectBOLeaveType(int p0) {
        leaveType = p0;
    }

    public void hideBOStatusChangeUI() {
    }
}
