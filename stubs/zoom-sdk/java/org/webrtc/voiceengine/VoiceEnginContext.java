// Stand-in for the conference SDK's VoiceEnginContext (native-backed, not available here):
// only the members the project calls, with neutral values.
package org.webrtc.voiceengine;

public class VoiceEnginContext {
    public static int getSelectedPlayerStreamType() {
        return 0;
    }
}
