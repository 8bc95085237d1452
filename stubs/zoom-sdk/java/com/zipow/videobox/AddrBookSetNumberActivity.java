// Stand-in for the conference SDK's AddrBookSetNumberActivity (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox;

public class AddrBookSetNumberActivity extends us.zoom.androidlib.app.ZMActivity {
}
