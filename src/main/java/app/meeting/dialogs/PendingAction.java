package app.meeting.dialogs;

/**
 * An action a screen keeps until it may run, such as a call waiting for the microphone permission.
 */
public abstract class PendingAction {
    public abstract void execute();
}
