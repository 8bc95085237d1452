/*
 * Relays real-name SMS verification events from the SDK's SMS helper to every registered
 * SmsAuthListener. One inner listener is registered with the helper at construction. Each
 * notification builds its listener-facing values once, such as the country parameter list or an
 * error constant, then hands the same objects to each listener in turn. The native handlers are
 * wrapped in SmsRetrieveHandler or SmsVerifyHandler before being passed on.
 */
package app.meeting;

import com.zipow.videobox.ptapp.MeetingInfoProtos;
import com.zipow.videobox.ptapp.SMSHelper;

import java.util.ArrayList;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;
import us.zoom.internal.RTCRetrieveSMSVerificationCodeHandler;
import us.zoom.internal.RTCVerifySMSVerificationCodeHandler;

public class SmsAuthManager implements SmsMarker {
    public ListenerList listeners = new ListenerList();

    public SmsAuthManager() {
        // authListener is declared below, but field initializers run before this body, so the
        // reference registered here is already set.
        SMSHelper.getInstance().addIRealNameAuthEventListener(authListener);
    }

    public SMSHelper.IRealNameAuthEventListener authListener = new SMSHelper.IRealNameAuthEventListener() {
        @Override
        public void onNeedRealNameAuthMeetingNotification(MeetingInfoProtos.RealNameAuthCountryCodes codes, String phoneNumber, RTCRetrieveSMSVerificationCodeHandler handler) {
            final IListener[] listeners = SmsAuthManager.this.listeners.c();
            ArrayList<VerifyRequestParams> params = new ArrayList<>();
            // Null codes give an empty list, and listeners are still called with it.
            if (codes != null) {
                for(MeetingInfoProtos.CountryCode code : codes.getRealNameAuthCountryCodesList()) {
                    params.add(new VerifyRequestParams(code.getId(), code.getName(), code.getCode(), code.getNumber()));
                }
            }

            // One wrapper is shared by all listeners, so each of them answers through the same
            // native handler.
            SmsRequestCallback cb = new SmsRetrieveHandler(handler);
            for (final IListener listener : listeners) {
                ((SmsAuthListener)listener).onNeedRealNameAuth(params, phoneNumber, cb);
            }
        }

        @Override
        public void onRetrieveSMSVerificationCodeResultNotification(int ret, RTCVerifySMSVerificationCodeHandler handler) {
            final IListener[] listeners = SmsAuthManager.this.listeners.c();
            SmsVerifyError error = SmsVerifyError.SMSVerificationCodeErr_Unknown;
            SmsVerifyError.values();
            // Results 0 to 8 select the constant at that ordinal, so 1 gives Success; 9 and above
            // stay Unknown.
            if (ret < 9) {
                error = SmsVerifyError.values()[ret];
            }
            SmsVerifyCallback cb = new SmsVerifyHandler(handler);
            for (final IListener listener : listeners) {
                ((SmsAuthListener)listener).onRetrieveResult(error, cb);
            }
        }

        @Override
        public void onVerifySMSVerificationCodeResultNotification(int ret) {
            final IListener[] listeners = SmsAuthManager.this.listeners.c();
            SmsVerifyError error = SmsVerifyError.SMSVerificationCodeErr_Unknown;
            SmsVerifyError.values();
            // Same ordinal mapping as the retrieve result above.
            if (ret < 9) {
                error = SmsVerifyError.values()[ret];
            }
            for (final IListener listener : listeners) {
                ((SmsAuthListener)listener).onVerifyResult(error);
            }
        }
    };
}
