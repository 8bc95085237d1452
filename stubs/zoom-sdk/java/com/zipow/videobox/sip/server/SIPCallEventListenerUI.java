// Stand-in for the conference SDK's SIP call event sink (native-backed, not available here): only the
// listener type the project holds. Without the phone system no event comes.
package com.zipow.videobox.sip.server;

public class SIPCallEventListenerUI {
    /** The call events a screen listens for. */
    public interface a {
        /** Someone barged into or listens to an emergency call: its new start time and state. */
        void OnChangeBargeEmergencyCallStatus(String callId, long startTime, int event);

        /** The answer to accepting or declining the call (1 to 3: it was taken or declined). */
        void OnCallActionResult(String callId, int result, boolean incoming);

        void OnCallTerminate(String callId, int errorCode);

        /** The account's phone-system feature options changed. */
        void OnPBXFeatureOptionsChanged(java.util.List<com.zipow.videobox.ptapp.PTAppProtos.CmmPBXFeatureOptionBit> bits);
    }

    /** A listener with empty callbacks. */
    public static class b implements a {
        @Override
        public void OnChangeBargeEmergencyCallStatus(String callId, long startTime, int event) {
        }

        @Override
        public void OnCallActionResult(String callId, int result, boolean incoming) {
        }

        @Override
        public void OnCallTerminate(String callId, int errorCode) {
        }

        @Override
        public void OnPBXFeatureOptionsChanged(java.util.List<com.zipow.videobox.ptapp.PTAppProtos.CmmPBXFeatureOptionBit> bits) {
        }
    }
}
