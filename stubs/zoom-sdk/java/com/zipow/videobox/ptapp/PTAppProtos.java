// Stand-in for the conference SDK's PTApp protocol messages (generated, native-side data, not
// available here): only the messages and members the project calls.
package com.zipow.videobox.ptapp;

public final class PTAppProtos {
    /** One PBX feature option bit. */
    public static final class CmmPBXFeatureOptionBit {
        private final long bit;

        public CmmPBXFeatureOptionBit(long bit) {
            this.bit = bit;
        }

        public long getBit() {
            return bit;
        }
    }
}
