// Stand-in for the conference SDK's VoiceEngineCompat (native-backed, not available here):
// only the members the project calls, with neutral values.
package org.webrtc.voiceengine;

public class VoiceEngineCompat {
    public static boolean isFeatureTelephonySupported(android.content.Context p0) {
        return false;
    }

    public static boolean isBluetoothScoSupported() {
        return false;
    }

    public static boolean isFeatureTelephonySupported(com.zipow.videobox.ConfActivity p0) {
        return false;
    }
}
