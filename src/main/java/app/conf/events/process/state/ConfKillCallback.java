package app.conf.events.process.state;

/** Told by ConfProcessContext.killConfInPt once the conference process is gone. */
public interface ConfKillCallback {
    void onConfKilled();
}
