// Stand-in for the conference SDK's ZMConfPListUserEventPolicy (native-backed, not available here):
// batches participant-list user events for its callback; without a meeting no event arrives, so it
// only keeps its callback.
package com.zipow.videobox.confapp.meeting.optimize;

import java.util.Collection;

public class ZMConfPListUserEventPolicy {
    public interface CallBack {
        void onRefreshAll(boolean isQuitApp);

        void onSmallBatchUsers(int reasonType, Collection<String> nodeIds);

        void onPerformExtraActionForUsers(int extraActionID, Collection<String> nodeIds);
    }

    private CallBack callBack;

    public void setmCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void start() {
    }

    public void end() {
    }

    public void onReceiveUserEvent(int p0, long p1) {
    }
}
