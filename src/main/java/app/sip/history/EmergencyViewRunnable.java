/*
 * Runnable that moves accessibility focus to the emergency fragment's title view when run; the
 * fragment posts it after a delay once its views are bound.
 */
package app.sip.history;

import app.util.CommonUtil;

public class EmergencyViewRunnable implements Runnable {
    public final SipIncomeEmergencyFragment fragment;
    public EmergencyViewRunnable(SipIncomeEmergencyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CommonUtil.sendAccessibilityFocusEvent(fragment.emergencyTitle);
    }
}
