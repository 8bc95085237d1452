// Stand-in for the conference SDK's CallHistoryMgr (the signed-in user's meeting-call history,
// native-backed, not available here): only the members the project calls. PTApp hands out none,
// since nobody is signed in.
package com.zipow.videobox.sip;

public class CallHistoryMgr {
    /** Handle of the native manager; 0 when there is none. */
    public long a;

    public boolean deleteCallHistoryImpl(long handle, String number) {
        return false;
    }
}
