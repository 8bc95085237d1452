// Stand-in for the conference SDK's ZoomQAComponent (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp.qa;

public class ZoomQAComponent {
    public boolean isWebinarHost() {
        return false;
    }

    public boolean isWebinarPanelist() {
        return false;
    }

    public int getAnsweredQuestionCount() {
        return 0;
    }

    public com.zipow.videobox.confapp.qa.ZoomQABuddy getBuddyByID(String p0) {
        return null;
    }

    public com.zipow.videobox.confapp.qa.ZoomQABuddy getBuddyByNodeID(long p0) {
        return null;
    }
}
