// Stand-in for the conference SDK's CmmUserList (native-backed, not available here): the users
// ConfMgr holds, in meeting order; those on hold in the waiting room are the ones in silent mode.
package com.zipow.videobox.confapp;

public class CmmUserList {
    private final java.util.List<CmmUser> users = new java.util.ArrayList<>(ConfMgr.getInstance().users.values());

    public int getUserCount() {
        return users.size();
    }

    public com.zipow.videobox.confapp.CmmUser getUserAt(int p0) {
        return p0 >= 0 && p0 < users.size() ? users.get(p0) : null;
    }

    public int getSilentModeUserCount() {
        return users.size() - ConfMgr.getInstance().getClientWithoutOnHoldUserCount(true);
    }

    public java.util.List<com.zipow.videobox.confapp.CmmUser> getPureCallInUsers() {
        java.util.List<CmmUser> found = new java.util.ArrayList<>();
        for (CmmUser user : users) {
            if (user.isPureCallInUser()) {
                found.add(user);
            }
        }
        return found;
    }

    public java.util.List<com.zipow.videobox.confapp.CmmUser> getNoAudioClientUsers() {
        java.util.List<CmmUser> found = new java.util.ArrayList<>();
        for (CmmUser user : users) {
            if (user.isNoAudioClientUser()) {
                found.add(user);
            }
        }
        return found;
    }

    public boolean hasPureCallInUser() {
        return !getPureCallInUsers().isEmpty();
    }

    public boolean hasNoAudioClientUser() {
        return !getNoAudioClientUsers().isEmpty();
    }
}
