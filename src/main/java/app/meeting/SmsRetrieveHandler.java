/*
 * Implements SmsRequestCallback; its constructor takes a retrieval handler and stores no state.
 */
package app.meeting;

import us.zoom.internal.RTCRetrieveSMSVerificationCodeHandler;

public class SmsRetrieveHandler implements SmsRequestCallback {

   public SmsRetrieveHandler(RTCRetrieveSMSVerificationCodeHandler handler) {
   }
}
