package app.sip.history;

import android.content.DialogInterface;

/** OK on the in-meeting confirm: the call menu moves the call to the mobile number after all. */
public class InMeetingTransferListener implements DialogInterface.OnClickListener {
    public final CallMenuFragment fragment;

    public InMeetingTransferListener(CallMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.performAction(2);
    }
}
