// Stand-in for the conference SDK's PTAppDelegation (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.ptapp.delegate;

public class PTAppDelegation {
    private static final com.zipow.videobox.ptapp.delegate.PTAppDelegation INSTANCE = new com.zipow.videobox.ptapp.delegate.PTAppDelegation();

    public static com.zipow.videobox.ptapp.delegate.PTAppDelegation getInstance() {
        return INSTANCE;
    }

    /** Invites contacts to the meeting running; no meeting runs here. */
    public int inviteBuddiesToConf(String[] jids, String[] emails, String callId, long meetingNo, String message) {
        return 0;
    }

    public String getURLByType(int type) {
        return null;
    }

    public void stopPresentToRoom(boolean p0) {
    }

    public com.zipow.videobox.ptapp.FavoriteMgr getFavoriteMgr() {
        return null;
    }

    public boolean isWebSignedOn() {
        return false;
    }
}
