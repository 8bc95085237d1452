package app.sip.call.pbx;

/** Which calls a history page lists: 2 the missed ones, 3 those with a recording, any other value all. */
public class HistoryStatus {
    public int status;
}
