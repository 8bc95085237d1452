// Stand-in for the conference SDK's CmmAttentionTrackMgr (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp;

public class CmmAttentionTrackMgr {
    public boolean isConfAttentionTrackEnabled() {
        return false;
    }
}
