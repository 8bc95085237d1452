// Stand-in for the conference SDK's JoinByURLActivity (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox;

public class JoinByURLActivity extends us.zoom.androidlib.app.ZMActivity {
}
