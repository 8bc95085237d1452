package app.sip.history;

import java.util.List;

import app.phone.sip.call.model.CallRecord;

/** As HistoryAnimateTask, for a missed call: the list scrolls to the newest missed call. */
public class MissedCallAnimateTask extends HistoryAnimateTask {
    public MissedCallAnimateTask(MissedCallFragment fragment) {
        super(fragment);
    }

    @Override
    protected int targetPosition(List<CallRecord> calls) {
        for (int i = 0; i < calls.size(); i++) {
            if (calls.get(i).isMissed) {
                return i;
            }
        }
        return 0;
    }
}
