// Stand-in for the conference SDK's CmmUserList (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp;

public class CmmUserList {
    public int getUserCount() {
        return 0;
    }

    public com.zipow.videobox.confapp.CmmUser getUserAt(int p0) {
        return null;
    }

    public int getSilentModeUserCount() {
        return 0;
    }

    public java.util.List<com.zipow.videobox.confapp.CmmUser> getPureCallInUsers() {
        return null;
    }

    public java.util.List<com.zipow.videobox.confapp.CmmUser> getNoAudioClientUsers() {
        return null;
    }

    public boolean hasPureCallInUser() {
        return false;
    }

    public boolean hasNoAudioClientUser() {
        return false;
    }
}
