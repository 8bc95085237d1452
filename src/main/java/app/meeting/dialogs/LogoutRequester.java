package app.meeting.dialogs;

/** A screen that signs the user out and is told when that is done (LogoutFinishListener). */
public interface LogoutRequester {
}
