package app.sip.history;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.phone.sip.call.model.CallRecord;

/**
 * Brings the phone tab to its calls page and scrolls the list smoothly to the call it points at:
 * the newest, at the top.
 */
public class HistoryAnimateTask implements Runnable {
    public final CallHistoryFragment fragment;

    public HistoryAnimateTask(CallHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.showPage(new CallHistoryFragment2(), CallHistoryFragment2.TAG);
        Fragment page = fragment.getCurrentPage();
        if (page instanceof CallHistoryFragment2 && ((CallHistoryFragment2) page).listView != null) {
            CallHistoryFragment2 callsPage = (CallHistoryFragment2) page;
            callsPage.listView.smoothScrollToPosition(targetPosition(callsPage.listView.r.items));
        }
    }

    /** The position the list scrolls to. */
    protected int targetPosition(List<CallRecord> calls) {
        return 0;
    }
}
