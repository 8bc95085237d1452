// Stand-in for the conference SDK's signed-in user profile (native-backed, not available here): only
// the members the project calls.
package com.zipow.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

public class PTUserProfile {
    private final List<CustomDCInfo> uncheckedCustomDC = new ArrayList<>();

    /** The custom data-centre regions the user has not yet confirmed. */
    public List<CustomDCInfo> getUncheckedCustomDC() {
        return uncheckedCustomDC;
    }

    public String getUserID() {
        return null;
    }

    public boolean isDisablePMI() {
        return false;
    }

    public String getPMIVanityURL() {
        return null;
    }

    public long getMeetingPasswordRulesOption() {
        return 0;
    }

    public int getMeetingPasswordMinLength() {
        return 0;
    }

    public boolean isDefaultScheduleUsePMI() {
        return false;
    }

    public long validateMeetingPassword(String p0) {
        return 0;
    }

    public com.zipow.videobox.ptapp.PTAppProtos.LoginMeetingAuthProtoList getMeetingAuths() {
        return null;
    }
}
