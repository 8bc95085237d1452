// Stand-in for the conference SDK's real-name SMS code check handler (native-backed, not available here).
package us.zoom.internal;

public class RTCVerifySMSVerificationCodeHandler {
}
