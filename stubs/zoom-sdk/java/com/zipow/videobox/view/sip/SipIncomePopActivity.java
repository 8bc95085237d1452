// Stand-in for the conference SDK's SipIncomePopActivity (the pop-up of an incoming phone call,
// not available here): only the type of the fragment it shows.
package com.zipow.videobox.view.sip;

import us.zoom.androidlib.app.ZMActivity;

public class SipIncomePopActivity extends ZMActivity {
    /** What the activity asks of its pop-up fragment. */
    public interface a {
        void closeSelf();

        void performAcceptClick();

        void onCallCleared();

        boolean isSipPopup();

        /** The call with the id ended before it was taken. */
        void cancel(String sid);
    }
}
