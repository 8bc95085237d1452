package app.sip.history;

/** Lets the floating call window take taps again once a tap has been handled. */
public class ClickResetRunnable implements Runnable {
    public final SipInCallFloatViewHelper helper;

    public ClickResetRunnable(SipInCallFloatViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.isPerformClick = false;
    }
}
