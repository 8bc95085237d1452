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

    public static class InvitationItem implements java.io.Serializable {
        public String getFromUserScreenName() {
            return null;
        }

        public static com.zipow.videobox.ptapp.PTAppProtos.InvitationItem parseFrom(byte[] p0) throws us.google.protobuf.InvalidProtocolBufferException {
            return null;
        }

        public CharSequence getGroupID() {
            return null;
        }

        public CharSequence getGroupName() {
            return null;
        }

        public String getGroupmembercount() {
            return null;
        }
    }

    public static class WebLaunchedToLoginParam {
        public int getSnsType() {
            return 0;
        }

        public String getSsoVanityURL() {
            return null;
        }
    }

    public static class CmmSipLineInfoForCallerID {
        public Object getLineOwnerName() {
            return null;
        }

        public Object getLineOwnerNumber() {
            return null;
        }
    }

    public static class PBXNumber {
        public Object getNumber() {
            return null;
        }

        public Object getName() {
            return null;
        }
    }

    public static class LoginMeetingAuthProtoList {
        public java.util.List<com.zipow.videobox.ptapp.PTAppProtos.LoginMeetingAuthProto> getMeetingAuthsList() {
            return null;
        }
    }

    public static class LoginMeetingAuthProto {
    }

    /** A chat contact whose phone number matched a search. */
    public static class NumberMatchedBuddyItem {
        public String getJid() {
            return null;
        }

        public int getMatchedType() {
            return 0;
        }
    }

    public static class NumberMatchedBuddyItemList {
        public int getItemListCount() {
            return 0;
        }

        public NumberMatchedBuddyItem getItemList(int index) {
            return null;
        }
    }

    /** The sender or a recipient of a phone-system text message: plain data. */
    public static class PBXMessageContact {
        public String phoneNumber;
        public String displayName;

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getDisplayName() {
            return displayName;
        }
    }
}
