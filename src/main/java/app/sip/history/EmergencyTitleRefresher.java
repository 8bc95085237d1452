/*
 * Runnable that moves accessibility focus to the given fragment's emergency title view; the
 * fragment posts it after a delay when accessibility is on.
 */
package app.sip.history;

import app.util.CommonUtil;

public class EmergencyTitleRefresher implements Runnable {
    public final SipEmergencyPopFragment fragment;

    @Override
    public void run() {
        CommonUtil.sendAccessibilityFocusEvent(fragment.emergencyTitleView);
    }

    public EmergencyTitleRefresher(SipEmergencyPopFragment f) {
        fragment = f;
    }
}
