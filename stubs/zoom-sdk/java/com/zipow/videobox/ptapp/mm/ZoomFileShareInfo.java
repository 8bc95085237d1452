// Stand-in for the conference SDK's list of a file's shares (native-backed, not available here): only
// the members the project calls, with neutral values.
package com.zipow.videobox.ptapp.mm;

public class ZoomFileShareInfo {
    public long getShareActionCount() {
        return 0;
    }

    public ZoomShareAction getShareAction(long index) {
        return null;
    }
}
