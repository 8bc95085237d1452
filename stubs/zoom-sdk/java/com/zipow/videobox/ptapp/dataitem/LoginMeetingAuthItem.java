// Stand-in for the conference SDK's LoginMeetingAuthItem (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.ptapp.dataitem;

public class LoginMeetingAuthItem {
    public String getAuthId() {
        return null;
    }

    public boolean isUiSelect() {
        return false;
    }

    public LoginMeetingAuthItem(com.zipow.videobox.ptapp.PTAppProtos.LoginMeetingAuthProto p0) {
    }
}
