// Stand-in for the conference SDK's SipInCallActivity (the screen of an ongoing phone call, not
// available here): only the members the project calls.
package com.zipow.videobox.view.sip;

import us.zoom.androidlib.app.ZMActivity;

public class SipInCallActivity extends ZMActivity {
    /** Refreshes the call's panel. */
    public void K0() {
    }

    /** Refreshes the call's status line. */
    public void L0() {
    }
}
