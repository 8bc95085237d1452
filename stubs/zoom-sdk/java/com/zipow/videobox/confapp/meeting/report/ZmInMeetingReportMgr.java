// Stand-in for the conference SDK's ZmInMeetingReportMgr (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp.meeting.report;

public class ZmInMeetingReportMgr {
    private static final com.zipow.videobox.confapp.meeting.report.ZmInMeetingReportMgr INSTANCE = new com.zipow.videobox.confapp.meeting.report.ZmInMeetingReportMgr();

    public static com.zipow.videobox.confapp.meeting.report.ZmInMeetingReportMgr getInstance() {
        return INSTANCE;
    }

    private final ZmInMeetingIssueCtrl issueCtrl = new ZmInMeetingIssueCtrl();

    public ZmInMeetingIssueCtrl getIssueCtrl() {
        return issueCtrl;
    }

    /** A report needs at least one issue. */
    public boolean isDataComplete() {
        return issueCtrl.getChosenIssues() != 0;
    }

    /** Reads the option's new state aloud when accessibility is on; nothing is read here. */
    public void announceOnClickOption(android.view.View view, String label, boolean selected) {
    }

    public com.zipow.videobox.confapp.meeting.report.ZmInMeetingReportDialogController getDialogCtrl() {
        return null;
    }
}
