/*
 * Implements SmsVerifyCallback; its constructor takes a verify handler and keeps no state.
 */
package app.meeting;

import us.zoom.internal.RTCVerifySMSVerificationCodeHandler;

public class SmsVerifyHandler implements SmsVerifyCallback{

   public SmsVerifyHandler(RTCVerifySMSVerificationCodeHandler handler) {
   }
}
