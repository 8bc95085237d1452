package app.chat.thread;

/**
 * A dialog that can be closed from a posted task.
 */
public interface DismissibleDialog {
    void dismiss();
}
