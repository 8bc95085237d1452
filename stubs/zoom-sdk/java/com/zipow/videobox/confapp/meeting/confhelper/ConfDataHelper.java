// Stand-in for the conference SDK's ConfDataHelper (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp.meeting.confhelper;

public class ConfDataHelper {
    public void setmIsAutoCalledOrCanceledCall(boolean p0) {
    }

    public void setmIsNeedHandleCallOutStatusChangedInMeeting(boolean p0) {
    }

    public boolean ismIsAutoCalledOrCanceledCall() {
        return false;
    }

    public boolean ismIsShowMyVideoInGalleryView() {
        return false;
    }
}
