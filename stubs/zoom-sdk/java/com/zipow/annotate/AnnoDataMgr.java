// Stand-in for the conference SDK's AnnoDataMgr (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.annotate;

public class AnnoDataMgr {
    private static final com.zipow.annotate.AnnoDataMgr INSTANCE = new com.zipow.annotate.AnnoDataMgr();

    public static com.zipow.annotate.AnnoDataMgr getInstance() {
        return INSTANCE;
    }

    public void setAttendeeAnnotateDisable(boolean p0) {
    }
}
