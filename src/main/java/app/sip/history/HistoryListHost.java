package app.sip.history;

/** The page that hosts a history or voicemail list. */
public interface HistoryListHost {
}
