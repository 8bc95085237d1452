// Stand-in for the conference SDK's BOMgr (native-backed, not available here):
// only the members the project calls, with neutral values; the breakout state is BOUtil's, as handed in.
package com.zipow.videobox.confapp.bo;

public class BOMgr {
    public com.zipow.videobox.confapp.CmmUserList getMasterConfUserList() {
        return null;
    }

    public boolean isInBOMeeting() {
        return BOUtil.inBOMeeting;
    }

    public boolean isBOController() {
        return BOUtil.inBOController;
    }
}
