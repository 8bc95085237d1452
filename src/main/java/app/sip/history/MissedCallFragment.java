package app.sip.history;

/**
 * The phone tab as opened for a missed call: the same pages as CallHistoryFragment; when the home
 * switches to it, MissedCallAnimateTask brings the missed call into view.
 */
public class MissedCallFragment extends CallHistoryFragment {
}
