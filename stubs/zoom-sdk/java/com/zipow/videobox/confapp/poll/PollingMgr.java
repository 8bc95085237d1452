// Stand-in for the conference SDK's PollingMgr (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp.poll;

public class PollingMgr {
    public app.core.base.poll.PollingDoc getPollingDocById(String p0) {
        return null;
    }
}
