package app.meeting.dialogs;

/** Whoever asked for the report-participant dialog (ReportParticipantDialog.ReportDialogLauncher). */
public interface ReportCallback {
}
