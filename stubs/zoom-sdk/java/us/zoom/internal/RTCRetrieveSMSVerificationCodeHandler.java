// Stand-in for the conference SDK's real-name SMS request handler (native-backed, not available here).
package us.zoom.internal;

public class RTCRetrieveSMSVerificationCodeHandler {
}
