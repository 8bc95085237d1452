// Stand-in for the conference SDK's BOComponent (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp.meeting.confhelper;

public class BOComponent {
    public void clearAllBOUI() {
    }

    public void boCheckShowNewAttendeeWaitUnassignedDialog() {
    }

    public void selectBOLeaveType(int p0) {
    }

    public void hideBOStatusChangeUI() {
    }
}
