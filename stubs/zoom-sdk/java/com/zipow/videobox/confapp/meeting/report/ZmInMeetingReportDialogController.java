// Stand-in for the conference SDK's ZmInMeetingReportDialogController (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp.meeting.report;

public class ZmInMeetingReportDialogController {
    public static class DialogType {
        public static com.zipow.videobox.confapp.meeting.report.ZmInMeetingReportDialogController.DialogType removeOne;

        public static com.zipow.videobox.confapp.meeting.report.ZmInMeetingReportDialogController.DialogType removeAll;
    }

    public com.zipow.videobox.confapp.meeting.report.ZmInMeetingReportDialogController.DialogType getDialogType() {
        return null;
    }

    public long getId() {
        return 0;
    }

    public java.util.ArrayList<Long> getIds() {
        return null;
    }

    public void done() {
    }

    public String getName() {
        return null;
    }
}
