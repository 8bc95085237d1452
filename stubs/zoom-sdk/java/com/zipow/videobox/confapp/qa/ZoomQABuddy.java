// Stand-in for the conference SDK's ZoomQABuddy (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp.qa;

public class ZoomQABuddy {
    public boolean isGuest() {
        return false;
    }

    public long getRaiseHandTimestamp() {
        return 0;
    }

    public String getName() {
        return null;
    }

    public String getJID() {
        return null;
    }

    public long getNodeID() {
        return 0;
    }

    public boolean isAttendeeSupportTemporarilyFeature() {
        return false;
    }

    public boolean isAttendeeCanTalk() {
        return false;
    }

    public String getEmail() {
        return null;
    }

    public int getRole() {
        return 0;
    }

    public boolean isInAttentionMode() {
        return false;
    }

    public boolean isTelephone() {
        return false;
    }
}
