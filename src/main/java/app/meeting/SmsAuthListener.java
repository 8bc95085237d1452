/*
 * Callbacks for SMS real-name verification: a request naming a phone number and allowed countries,
 * then the retrieve and verify results.
 */
package app.meeting;

import java.util.List;

import us.zoom.androidlib.util.IListener;

public interface SmsAuthListener extends IListener {
    abstract void onNeedRealNameAuth(List<VerifyRequestParams> countryParams, String phoneNumber, SmsRequestCallback callback);

    abstract void onRetrieveResult(SmsVerifyError error, SmsVerifyCallback callback);

    abstract void onVerifyResult(SmsVerifyError error);
}
