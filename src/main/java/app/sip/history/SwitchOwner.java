package app.sip.history;

/** Runs the action a switch entry passes on; 2 moves the call to the user's mobile number. */
public interface SwitchOwner {
    void handleAction(int action);
}
