package app.conf.events.process.state;

/** The conference process's state as ConfProcessContext keeps it (one per process). */
public class ConfStateTracker {
}
