// Stand-in for the conference SDK's PListActivity (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox;

public class PListActivity extends us.zoom.androidlib.app.ZMActivity {
    public void E(int p0) {
    }
}
