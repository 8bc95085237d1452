// Stand-in for the conference SDK's ZmSmsLoginActivity (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.login;

public class ZmSmsLoginActivity extends us.zoom.androidlib.app.ZMActivity {
}
