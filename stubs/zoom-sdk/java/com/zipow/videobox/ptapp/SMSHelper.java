// Stand-in for the conference SDK's real-name SMS helper (native-backed, not available here): no
// meeting asks for real-name checks, so the listeners it takes are never called.
package com.zipow.videobox.ptapp;

import us.zoom.internal.RTCRetrieveSMSVerificationCodeHandler;
import us.zoom.internal.RTCVerifySMSVerificationCodeHandler;

public class SMSHelper {
    private static final SMSHelper INSTANCE = new SMSHelper();

    public interface IRealNameAuthEventListener {
        void onNeedRealNameAuthMeetingNotification(MeetingInfoProtos.RealNameAuthCountryCodes codes, String phoneNumber,
                RTCRetrieveSMSVerificationCodeHandler handler);

        void onRetrieveSMSVerificationCodeResultNotification(int ret, RTCVerifySMSVerificationCodeHandler handler);

        void onVerifySMSVerificationCodeResultNotification(int ret);
    }

    public static SMSHelper getInstance() {
        return INSTANCE;
    }

    public void addIRealNameAuthEventListener(IRealNameAuthEventListener listener) {
    }

    public void enableZoomAuthRealNameMeetingUIShown(boolean enable) {
    }
}
