// Stand-in for the conference SDK's ShareScreenAnnoToolbar (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.annotate;

public class ShareScreenAnnoToolbar {
    public void setAnnoToolbarVisible(boolean p0) {
    }
}
