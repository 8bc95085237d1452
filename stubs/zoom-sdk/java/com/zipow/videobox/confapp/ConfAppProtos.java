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
        // Whether the user sends video from a camera source and its camera-control value, handed in.
        public boolean sending;
        public boolean source;
        public int camFecc;

        public int getCamFecc() {
            return camFecc;
        }

        public boolean getIsSending() {
            return sending;
        }

        public boolean getIsSource() {
            return source;
        }
    }

    public static class CmmShareStatus {
        public boolean isReceiving;

        public boolean getIsReceiving() {
            return isReceiving;
        }
    }
}
