// Stand-in for the conference SDK's CmmAttentionTrackMgr (native-backed, not available here):
// only the members the project calls; whether attention tracking is on is handed in (left unset: off).
package com.zipow.videobox.confapp;

public class CmmAttentionTrackMgr {
    public boolean confAttentionTrackEnabled;

    public boolean isConfAttentionTrackEnabled() {
        return confAttentionTrackEnabled;
    }
}
