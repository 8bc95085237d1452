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

    /** An invitation; the inviter's name as a test hands it in. */
    public static class InvitationItem implements java.io.Serializable {
        public String fromUserScreenName;

        public String getFromUserScreenName() {
            return fromUserScreenName;
        }

        public static com.zipow.videobox.ptapp.PTAppProtos.InvitationItem parseFrom(byte[] p0) throws us.google.protobuf.InvalidProtocolBufferException {
            return fromBytes(p0, InvitationItem.class);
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

    /** Messages travel as bytes: here the plain data, serialized. */
    static byte[] toBytes(Object message) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.io.ObjectOutputStream stream = new java.io.ObjectOutputStream(out)) {
            stream.writeObject(message);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static <T> T fromBytes(byte[] data, Class<T> type) throws us.google.protobuf.InvalidProtocolBufferException {
        try (java.io.ObjectInputStream stream = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(data))) {
            return type.cast(stream.readObject());
        } catch (java.io.IOException | ClassNotFoundException | ClassCastException e) {
            throw new us.google.protobuf.InvalidProtocolBufferException();
        }
    }

    /** A user of the phone system: id, chat id, name and extension, as a test hands them in. */
    public static class CmmSIPUser implements java.io.Serializable {
        public String id;
        public String jid;
        public String name;
        public String extension;

        public String getID() {
            return id;
        }

        public String getJid() {
            return jid;
        }

        public String getName() {
            return name;
        }

        public String getExtension() {
            return extension;
        }

        public byte[] toByteArray() {
            return toBytes(this);
        }

        public static CmmSIPUser parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            return fromBytes(data, CmmSIPUser.class);
        }
    }

    /** A list of phone-system users. */
    public static class CmmSIPUsers implements java.io.Serializable {
        public final java.util.List<CmmSIPUser> users = new java.util.ArrayList<>();

        public int getUsersCount() {
            return users.size();
        }

        public java.util.List<CmmSIPUser> getUsersList() {
            return users;
        }

        public byte[] toByteArray() {
            return toBytes(this);
        }

        public static CmmSIPUsers parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            return fromBytes(data, CmmSIPUsers.class);
        }
    }

    /** A call on a shared line: its status and how long it has been going, in seconds. */
    public static class CmmSIPLineCallItem implements java.io.Serializable {
        public int status;
        public long durationTime;

        public int getStatus() {
            return status;
        }

        public long getDurationTime() {
            return durationTime;
        }

        public byte[] toByteArray() {
            return toBytes(this);
        }

        public static CmmSIPLineCallItem parseFrom(byte[] data) throws us.google.protobuf.InvalidProtocolBufferException {
            return fromBytes(data, CmmSIPLineCallItem.class);
        }
    }
}
