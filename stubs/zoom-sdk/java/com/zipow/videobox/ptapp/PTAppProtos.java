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

    /** A shared line offered as caller id: its owner's name and number, as a test hands them in. */
    public static class CmmSipLineInfoForCallerID {
        public String lineOwnerName;
        public String lineOwnerNumber;

        public String getLineOwnerName() {
            return lineOwnerName;
        }

        public String getLineOwnerNumber() {
            return lineOwnerNumber;
        }
    }

    /** A PBX number offered as caller id: its number and name, as a test hands them in. */
    public static class PBXNumber {
        public String number;
        public String name;

        public String getNumber() {
            return number;
        }

        public String getName() {
            return name;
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
