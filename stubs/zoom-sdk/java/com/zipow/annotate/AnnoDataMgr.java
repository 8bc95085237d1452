// Stand-in for the conference SDK's AnnoDataMgr (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.annotate;

public class AnnoDataMgr {
    public static com.zipow.annotate.AnnoDataMgr getInstance() {
        return null;
    }

    public void setAttendeeAnnotateDisable(boolean p0) {
    }
}
