// Stand-in for the conference SDK's ConfAppProtos (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp;

public class ConfAppProtos {
    public static class CmmAudioStatus {
        // Whether the user is muted, handed in by a test; left unset, they are not.
        public boolean muted;

        public int getAudiotype() {
            return 0;
        }

        public boolean getIsTalking() {
            return false;
        }

        public boolean getIsMuted() {
            return muted;
        }
    }

    public static class CmmVideoStatus {
        public int getCamFecc() {
            return 0;
        }

        public boolean getIsSending() {
            return false;
        }

        public boolean getIsSource() {
            return false;
        }
    }

    public static class CmmShareStatus {
        public boolean isReceiving;

        public boolean getIsReceiving() {
            return isReceiving;
        }
    }
}
