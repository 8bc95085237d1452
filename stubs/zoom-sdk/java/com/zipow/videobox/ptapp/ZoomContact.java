// Stand-in for the conference SDK's ZoomContact (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.ptapp;

public class ZoomContact {
    public String getFirstName() {
        return null;
    }

    public String getLastName() {
        return null;
    }

    public String getEmail() {
        return null;
    }

    public String getUserID() {
        return null;
    }
}
