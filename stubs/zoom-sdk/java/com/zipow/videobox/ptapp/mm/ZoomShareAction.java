// Stand-in for the conference SDK's share of a file with a contact or group (native-backed, not
// available here): only the members the project calls, with neutral values.
package com.zipow.videobox.ptapp.mm;

public class ZoomShareAction {
    public String getSharee() {
        return null;
    }

    public long getShareTime() {
        return 0;
    }

    public String getWebFileID() {
        return null;
    }
}
