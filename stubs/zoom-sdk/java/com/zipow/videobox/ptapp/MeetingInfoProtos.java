// Stand-in for the conference SDK's meeting-info protobuf messages (not available here): the
// real-name country codes the project reads, and the meeting item (MeetingInfoProto), which holds
// what its builder is given.
package com.zipow.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

/**
 * Meeting-info message classes: MeetingInfoProto is a plain holder filled through its Builder and
 * read back through its getters, while the other classes give fixed nulls, zeros and falses or an
 * empty list.
 */
public final class MeetingInfoProtos {
    private MeetingInfoProtos() {
    }

    /**
     * Its fields are private and set nowhere, so every getter returns null, unlike protobuf-java,
     * whose string getters return the empty string when unset.
     */
    public static final class CountryCode {
        private String id, name, code, number;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getNumber() {
            return number;
        }
    }

    public static final class RealNameAuthCountryCodes {
        private final List<CountryCode> realNameAuthCountryCodes = new ArrayList<>();

        /**
         * Returns the same mutable ArrayList each time, so a caller can add codes to it, unlike a
         * protobuf message, whose repeated-field lists cannot be changed.
         */
        public List<CountryCode> getRealNameAuthCountryCodesList() {
            return realNameAuthCountryCodes;
        }
    }

    public static class UserPhoneInfo {
        public String getCountryCode() {
            return null;
        }

        public String getCountryId() {
            return null;
        }

        public String getPhoneNumber() {
            return null;
        }
    }

    public static class AlterHost {
        public String getFirstName() {
            return null;
        }

        public String getLastName() {
            return null;
        }

        public boolean getEmail() {
            return false;
        }

        public String getHostID() {
            return null;
        }

        public int getPmi() {
            return 0;
        }

        public boolean getDisablePmi() {
            return false;
        }
    }

    /**
     * Unset String fields read back as null, unlike protobuf-java, which returns the empty string,
     * so getTopic() on a fresh item gives null here.
     */
    public static class MeetingInfoProto implements java.io.Serializable {
        private String fTopic;
        private long fStartTime;
        private int fDuration;
        private com.zipow.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto.MeetingType fType;
        private long fMeetingNumber;
        private String fPassword;
        private String fId;
        private int fMeetingStatus;
        private String fInviteEmailContent;
        private String fInviteEmailContentWithTime;
        private boolean fCanJoinBeforeHost;
        private int fRepeatType;
        private long fRepeatEndTime;
        private String fJoinMeetingUrl;
        private String fCallinNumber;
        private boolean fPSTNEnabled;
        private String fH323Gateway;
        private String fMeetingHostID;
        private boolean fIsWebinar;
        private String fMeetingHostName;
        private int fExtendMeetingType;
        private boolean fHostVideoOff;
        private boolean fAttendeeVideoOff;
        private boolean fVoipOff;
        private boolean fTelephonyOff;
        private String fOtherTeleConfInfo;
        private boolean fIsSelfTelephonyOn;
        private boolean fUsePmiAsMeetingID;
        private long fOriginalMeetingNumber;
        private boolean fIsOnlySignJoin;
        private boolean fIsEnableMeetingToPublic;
        private boolean fIsEnableAutoRecordingCloud;
        private boolean fIsEnableAutoRecordingLocal;
        private boolean fIsEnableAudioWatermark;
        private boolean fIsWebRecurrenceMeeting;
        private boolean fIsEnableLanguageInterpretation;
        private boolean fIsEnableWaitingRoom;
        private boolean fIsSupportWaitingRoom;
        private int fJbhPriorTime;
        private String fJoinMeetingUrlForInvite;
        private int fSupportCallOutType;
        private int fCalloutCountryCodesCount;
        private boolean fPstnOnlyUseTelephone;
        private boolean fPstnUseOwnPhoneNumber;
        private boolean fPstnPhoneNumberNotMatchCallout;
        private boolean fIsShareOnlyMeeting;
        private boolean fIsCnMeeting;
        private String fTimeZoneId;
        private String fWebinarRegUrl;

        public enum MeetingType {
            SCHEDULE, REPEAT
        }

        /**
         * Setters return void rather than the builder, so calls cannot be chained as on a protobuf
         * builder.
         */
        public static class Builder {
            /**
             * One item per builder: every setter writes straight into this object, and build hands
             * the same object back.
             */
            private final MeetingInfoProto proto = new MeetingInfoProto();

            public void setTopic(String p0) {
                proto.fTopic = p0;
            }

            public void setStartTime(long p0) {
                proto.fStartTime = p0;
            }

            public void setDuration(int p0) {
                proto.fDuration = p0;
            }

            public void setType(com.zipow.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto.MeetingType p0) {
                proto.fType = p0;
            }

            public void setMeetingNumber(long p0) {
                proto.fMeetingNumber = p0;
            }

            public void setPassword(String p0) {
                proto.fPassword = p0;
            }

            public void setId(String p0) {
                proto.fId = p0;
            }

            public void setMeetingStatus(int p0) {
                proto.fMeetingStatus = p0;
            }

            public void setInviteEmailContent(String p0) {
                proto.fInviteEmailContent = p0;
            }

            public void setInviteEmailContentWithTime(String p0) {
                proto.fInviteEmailContentWithTime = p0;
            }

            public void setCanJoinBeforeHost(boolean p0) {
                proto.fCanJoinBeforeHost = p0;
            }

            public void setRepeatType(int p0) {
                proto.fRepeatType = p0;
            }

            public void setRepeatEndTime(long p0) {
                proto.fRepeatEndTime = p0;
            }

            public void setJoinMeetingUrl(String p0) {
                proto.fJoinMeetingUrl = p0;
            }

            public void setCallinNumber(String p0) {
                proto.fCallinNumber = p0;
            }

            public void setPSTNEnabled(boolean p0) {
                proto.fPSTNEnabled = p0;
            }

            public void setH323Gateway(String p0) {
                proto.fH323Gateway = p0;
            }

            public void setMeetingHostID(String p0) {
                proto.fMeetingHostID = p0;
            }

            public void setIsWebinar(boolean p0) {
                proto.fIsWebinar = p0;
            }

            public void setMeetingHostName(String p0) {
                proto.fMeetingHostName = p0;
            }

            public void setExtendMeetingType(int p0) {
                proto.fExtendMeetingType = p0;
            }

            public void setHostVideoOff(boolean p0) {
                proto.fHostVideoOff = p0;
            }

            public void setAttendeeVideoOff(boolean p0) {
                proto.fAttendeeVideoOff = p0;
            }

            public void setVoipOff(boolean p0) {
                proto.fVoipOff = p0;
            }

            public void setTelephonyOff(boolean p0) {
                proto.fTelephonyOff = p0;
            }

            public void setOtherTeleConfInfo(String p0) {
                proto.fOtherTeleConfInfo = p0;
            }

            public void setIsSelfTelephonyOn(boolean p0) {
                proto.fIsSelfTelephonyOn = p0;
            }

            public void setUsePmiAsMeetingID(boolean p0) {
                proto.fUsePmiAsMeetingID = p0;
            }

            public void setOriginalMeetingNumber(long p0) {
                proto.fOriginalMeetingNumber = p0;
            }

            public void setIsOnlySignJoin(boolean p0) {
                proto.fIsOnlySignJoin = p0;
            }

            public void setIsEnableMeetingToPublic(boolean p0) {
                proto.fIsEnableMeetingToPublic = p0;
            }

            public void setIsEnableAutoRecordingCloud(boolean p0) {
                proto.fIsEnableAutoRecordingCloud = p0;
            }

            public void setIsEnableAutoRecordingLocal(boolean p0) {
                proto.fIsEnableAutoRecordingLocal = p0;
            }

            public void setIsEnableAudioWatermark(boolean p0) {
                proto.fIsEnableAudioWatermark = p0;
            }

            public void setIsWebRecurrenceMeeting(boolean p0) {
                proto.fIsWebRecurrenceMeeting = p0;
            }

            public void setIsEnableLanguageInterpretation(boolean p0) {
                proto.fIsEnableLanguageInterpretation = p0;
            }

            public void setIsEnableWaitingRoom(boolean p0) {
                proto.fIsEnableWaitingRoom = p0;
            }

            public void setIsSupportWaitingRoom(boolean p0) {
                proto.fIsSupportWaitingRoom = p0;
            }

            public void setJbhPriorTime(int p0) {
                proto.fJbhPriorTime = p0;
            }

            public void setJoinMeetingUrlForInvite(String p0) {
                proto.fJoinMeetingUrlForInvite = p0;
            }

            /**
             * Returns the object itself, not a frozen copy, so a setter called after build still
             * changes the item already handed out, and a second build returns that same item.
             */
            public com.zipow.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto build() {
                return proto;
            }
        }


        public boolean getIsSelfTelephonyOn() {
            return fIsSelfTelephonyOn;
        }

        public boolean getTelephonyOff() {
            return fTelephonyOff;
        }

        /**
         * No builder setter writes fSupportCallOutType or the four fields read after it, so these
         * getters always give 0 or false here.
         */
        public int getSupportCallOutType() {
            return fSupportCallOutType;
        }

        public int getCalloutCountryCodesCount() {
            return fCalloutCountryCodesCount;
        }

        public boolean getPstnOnlyUseTelephone() {
            return fPstnOnlyUseTelephone;
        }

        public boolean getPstnUseOwnPhoneNumber() {
            return fPstnUseOwnPhoneNumber;
        }

        public boolean getPstnPhoneNumberNotMatchCallout() {
            return fPstnPhoneNumberNotMatchCallout;
        }

        public boolean getVoipOff() {
            return fVoipOff;
        }

        public String getMeetingHostName() {
            return fMeetingHostName;
        }

        public String getOtherTeleConfInfo() {
            return fOtherTeleConfInfo;
        }

        public String getTopic() {
            return fTopic;
        }

        public long getStartTime() {
            return fStartTime;
        }

        public int getDuration() {
            return fDuration;
        }

        public com.zipow.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto.MeetingType getType() {
            return fType;
        }

        public long getMeetingNumber() {
            return fMeetingNumber;
        }

        public String getPassword() {
            return fPassword;
        }

        public String getId() {
            return fId;
        }

        public int getMeetingStatus() {
            return fMeetingStatus;
        }

        public String getInviteEmailContent() {
            return fInviteEmailContent;
        }

        public String getInviteEmailContentWithTime() {
            return fInviteEmailContentWithTime;
        }

        public boolean getCanJoinBeforeHost() {
            return fCanJoinBeforeHost;
        }

        public int getRepeatType() {
            return fRepeatType;
        }

        public long getRepeatEndTime() {
            return fRepeatEndTime;
        }

        public String getJoinMeetingUrl() {
            return fJoinMeetingUrl;
        }

        public String getCallinNumber() {
            return fCallinNumber;
        }

        public boolean getPSTNEnabled() {
            return fPSTNEnabled;
        }

        public String getH323Gateway() {
            return fH323Gateway;
        }

        public String getMeetingHostID() {
            return fMeetingHostID;
        }

        /**
         * Like getIsCnMeeting, getTimeZoneId and getWebinarRegUrl, this reads a field no setter
         * writes, so it always gives false, or null for the String fields.
         */
        public boolean getIsShareOnlyMeeting() {
            return fIsShareOnlyMeeting;
        }

        public boolean getIsWebinar() {
            return fIsWebinar;
        }

        public int getExtendMeetingType() {
            return fExtendMeetingType;
        }

        public boolean getHostVideoOff() {
            return fHostVideoOff;
        }

        public boolean getAttendeeVideoOff() {
            return fAttendeeVideoOff;
        }

        public boolean getUsePmiAsMeetingID() {
            return fUsePmiAsMeetingID;
        }

        public long getOriginalMeetingNumber() {
            return fOriginalMeetingNumber;
        }

        public boolean getIsCnMeeting() {
            return fIsCnMeeting;
        }

        public String getTimeZoneId() {
            return fTimeZoneId;
        }

        public boolean getIsOnlySignJoin() {
            return fIsOnlySignJoin;
        }

        public boolean getIsEnableMeetingToPublic() {
            return fIsEnableMeetingToPublic;
        }

        public boolean getIsEnableAutoRecordingCloud() {
            return fIsEnableAutoRecordingCloud;
        }

        public boolean getIsEnableAutoRecordingLocal() {
            return fIsEnableAutoRecordingLocal;
        }

        public boolean getIsEnableAudioWatermark() {
            return fIsEnableAudioWatermark;
        }

        public boolean getIsWebRecurrenceMeeting() {
            return fIsWebRecurrenceMeeting;
        }

        public boolean getIsEnableLanguageInterpretation() {
            return fIsEnableLanguageInterpretation;
        }

        public boolean getIsEnableWaitingRoom() {
            return fIsEnableWaitingRoom;
        }

        public boolean getIsSupportWaitingRoom() {
            return fIsSupportWaitingRoom;
        }

        public int getJbhPriorTime() {
            return fJbhPriorTime;
        }

        public String getJoinMeetingUrlForInvite() {
            return fJoinMeetingUrlForInvite;
        }

        /**
         * Each call gives a new Builder that holds a new, empty item.
         */
        public static com.zipow.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto.Builder newBuilder() {
            return new Builder();
        }

        public String getWebinarRegUrl() {
            return fWebinarRegUrl;
        }
    }

    public static class UserPhoneInfoList {
        /**
         * Returns null, whereas a protobuf repeated-field getter returns an empty list when
         * nothing is set.
         */
        public java.util.List<com.zipow.videobox.ptapp.MeetingInfoProtos.UserPhoneInfo> getUserPhoneInfosList() {
            return null;
        }
    }
}
