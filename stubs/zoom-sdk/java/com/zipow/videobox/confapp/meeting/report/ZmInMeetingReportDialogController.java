// Stand-in for the conference SDK's ZmInMeetingReportDialogController (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp.meeting.report;

public class ZmInMeetingReportDialogController {
    /** Which report dialog to show: the confirmation, or the success view after removing one or all. */
    public enum DialogType {
        confirm, removeOne, removeAll
    }

    /** The dialog the report manager asks for; with no report running, the confirmation. */
    public DialogType parseDialogType() {
        return DialogType.confirm;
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
