// Stand-in for the conference SDK's ZmInMeetingReportMgr (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp.meeting.report;

public class ZmInMeetingReportMgr {
    private static final com.zipow.videobox.confapp.meeting.report.ZmInMeetingReportMgr INSTANCE = new com.zipow.videobox.confapp.meeting.report.ZmInMeetingReportMgr();

    public static com.zipow.videobox.confapp.meeting.report.ZmInMeetingReportMgr getInstance() {
        return INSTANCE;
    }

    public com.zipow.videobox.confapp.meeting.report.ZmInMeetingReportDialogController getDialogCtrl() {
        return null;
    }
}
