package app.meeting.dialogs;

/**
 * An action that is prepared now and run later, when its owner calls execute.
 */
public abstract class DeferredAction {
    public abstract void execute();
}
