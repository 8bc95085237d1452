// Stand-in for the conference SDK's ZoomQABuddy (native-backed, not available here):
// only the members the project calls, with neutral values; whether the attendee may talk is handed in.
package com.zipow.videobox.confapp.qa;

public class ZoomQABuddy {
    // Whether the attendee may talk, handed in by a test; false by default.
    public boolean attendeeCanTalk;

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
        return attendeeCanTalk;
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
