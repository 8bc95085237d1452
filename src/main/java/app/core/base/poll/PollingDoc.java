package app.core.base.poll;

/** One poll of the meeting, with its state (3 while the poll is open for answers). */
public class PollingDoc {
    public final String pollingId;
    public int pollingState;

    public PollingDoc(String pollingId, int pollingState) {
        this.pollingId = pollingId;
        this.pollingState = pollingState;
    }

    public int getPollingState() {
        return pollingState;
    }
}
