// Stand-in for the conference SDK's ConfDataHelper (native-backed, not available here):
// only the members the project calls, answering the meeting's flags as set or handed in (unset: off).
package com.zipow.videobox.confapp.meeting.confhelper;

public class ConfDataHelper {
    public boolean autoCalledOrCanceledCall;
    public boolean showMyVideoInGalleryView;

    public void setmIsAutoCalledOrCanceledCall(boolean p0) {
        autoCalledOrCanceledCall = p0;
    }

    public void setmIsNeedHandleCallOutStatusChangedInMeeting(boolean p0) {
    }

    public boolean ismIsAutoCalledOrCanceledCall() {
        return autoCalledOrCanceledCall;
    }

    public boolean ismIsShowMyVideoInGalleryView() {
        return showMyVideoInGalleryView;
    }
}
