// Stand-in for the conference SDK's SipPopUtils (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.util;

public class SipPopUtils {
    public static void showAudioTransferToMeetingPop(com.zipow.videobox.CallingActivity p0, Object p1) {
    }
}
