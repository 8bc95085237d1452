// Stand-in for the conference SDK's SipIncomeActivity (the screen of an incoming phone call, not
// available here): only the type of the fragment it shows.
package com.zipow.videobox.view.sip;

import us.zoom.androidlib.app.ZMActivity;

public class SipIncomeActivity extends ZMActivity {
    /** What the activity asks of its fragment. */
    public interface a {
        /** The call was cleared. */
        void g();

        /** Whether the fragment is a pop-up over other screens. */
        boolean a();

        /** The call with the id was accepted elsewhere (a notification): accept it here too. */
        void s(String callId);

        /** Presses the accept button. */
        void d();

        /** Closes the screen. */
        void dismiss();
    }
}
