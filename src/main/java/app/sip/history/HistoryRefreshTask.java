package app.sip.history;

import androidx.fragment.app.Fragment;

/** Refreshes the phone tab's current page as when it is shown. */
public class HistoryRefreshTask implements Runnable {
    public final CallHistoryFragment fragment;

    public HistoryRefreshTask(CallHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Fragment page = fragment.getCurrentPage();
        if (page instanceof CallHistoryFragment.ShowStateCallback) {
            ((CallHistoryFragment.ShowStateCallback) page).onShown();
        }
    }
}
