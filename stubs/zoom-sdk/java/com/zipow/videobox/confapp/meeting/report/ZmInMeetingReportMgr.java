// Stand-in for the conference SDK's ZmInMeetingReportMgr (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp.meeting.report;

public class ZmInMeetingReportMgr {
    public static com.zipow.videobox.confapp.meeting.report.ZmInMeetingReportMgr getInstance() {
        return null;
    }

    public com.zipow.videobox.confapp.meeting.report.ZmInMeetingReportDialogController getDialogCtrl() {
        return null;
    }
}
