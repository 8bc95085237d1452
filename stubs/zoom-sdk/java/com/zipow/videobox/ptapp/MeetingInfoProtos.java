// Stand-in for the conference SDK's meeting-info protobuf messages (not available here): only the
// real-name country codes the project reads.
package com.zipow.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

public final class MeetingInfoProtos {
    private MeetingInfoProtos() {
    }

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

    public static class MeetingInfoProto implements java.io.Serializable {
        public enum MeetingType {
            SCHEDULE,
            REPEAT
        }

        public static class Builder {
            public void setTopic(String p0) {
            }

            public void setStartTime(long p0) {
            }

            public void setDuration(int p0) {
            }

            public void setType(com.zipow.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto.MeetingType p0) {
            }

            public void setMeetingNumber(long p0) {
            }

            public void setPassword(String p0) {
            }

            public void setId(String p0) {
            }

            public void setMeetingStatus(int p0) {
            }

            public void setInviteEmailContent(String p0) {
            }

            public void setInviteEmailContentWithTime(String p0) {
            }

            public void setCanJoinBeforeHost(boolean p0) {
            }

            public void setRepeatType(int p0) {
            }

            public void setRepeatEndTime(long p0) {
            }

            public void setJoinMeetingUrl(String p0) {
            }

            public void setCallinNumber(String p0) {
            }

            public void setPSTNEnabled(boolean p0) {
            }

            public void setH323Gateway(String p0) {
            }

            public void setMeetingHostID(String p0) {
            }

            public void setIsWebinar(boolean p0) {
            }

            public void setMeetingHostName(String p0) {
            }

            public void setExtendMeetingType(int p0) {
            }

            public void setHostVideoOff(boolean p0) {
            }

            public void setAttendeeVideoOff(boolean p0) {
            }

            public void setVoipOff(boolean p0) {
            }

            public void setTelephonyOff(boolean p0) {
            }

            public void setOtherTeleConfInfo(String p0) {
            }

            public void setIsSelfTelephonyOn(boolean p0) {
            }

            public void setUsePmiAsMeetingID(boolean p0) {
            }

            public void setOriginalMeetingNumber(long p0) {
            }

            public void setIsOnlySignJoin(boolean p0) {
            }

            public void setIsEnableMeetingToPublic(boolean p0) {
            }

            public void setIsEnableAutoRecordingCloud(boolean p0) {
            }

            public void setIsEnableAutoRecordingLocal(boolean p0) {
            }

            public void setIsEnableAudioWatermark(boolean p0) {
            }

            public void setIsWebRecurrenceMeeting(boolean p0) {
            }

            public void setIsEnableLanguageInterpretation(boolean p0) {
            }

            public void setIsEnableWaitingRoom(boolean p0) {
            }

            public void setIsSupportWaitingRoom(boolean p0) {
            }

            public void setJbhPriorTime(int p0) {
            }

            public void setJoinMeetingUrlForInvite(String p0) {
            }

            public com.zipow.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto build() {
                return null;
            }
        }

        public boolean getIsSelfTelephonyOn() {
            return false;
        }

        public boolean getTelephonyOff() {
            return false;
        }

        public int getSupportCallOutType() {
            return 0;
        }

        public int getCalloutCountryCodesCount() {
            return 0;
        }

        public boolean getPstnOnlyUseTelephone() {
            return false;
        }

        public boolean getPstnUseOwnPhoneNumber() {
            return false;
        }

        public boolean getPstnPhoneNumberNotMatchCallout() {
            return false;
        }

        public boolean getVoipOff() {
            return false;
        }

        public String getMeetingHostName() {
            return null;
        }

        public String getOtherTeleConfInfo() {
            return null;
        }

        public String getTopic() {
            return null;
        }

        public long getStartTime() {
            return 0;
        }

        public int getDuration() {
            return 0;
        }

        public com.zipow.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto.MeetingType getType() {
            return null;
        }

        public long getMeetingNumber() {
            return 0;
        }

        public String getPassword() {
            return null;
        }

        public String getId() {
            return null;
        }

        public int getMeetingStatus() {
            return 0;
        }

        public String getInviteEmailContent() {
            return null;
        }

        public String getInviteEmailContentWithTime() {
            return null;
        }

        public boolean getCanJoinBeforeHost() {
            return false;
        }

        public int getRepeatType() {
            return 0;
        }

        public long getRepeatEndTime() {
            return 0;
        }

        public String getJoinMeetingUrl() {
            return null;
        }

        public String getCallinNumber() {
            return null;
        }

        public boolean getPSTNEnabled() {
            return false;
        }

        public String getH323Gateway() {
            return null;
        }

        public String getMeetingHostID() {
            return null;
        }

        public boolean getIsShareOnlyMeeting() {
            return false;
        }

        public boolean getIsWebinar() {
            return false;
        }

        public int getExtendMeetingType() {
            return 0;
        }

        public boolean getHostVideoOff() {
            return false;
        }

        public boolean getAttendeeVideoOff() {
            return false;
        }

        public boolean getUsePmiAsMeetingID() {
            return false;
        }

        public long getOriginalMeetingNumber() {
            return 0;
        }

        public boolean getIsCnMeeting() {
            return false;
        }

        public String getTimeZoneId() {
            return null;
        }

        public boolean getIsOnlySignJoin() {
            return false;
        }

        public boolean getIsEnableMeetingToPublic() {
            return false;
        }

        public boolean getIsEnableAutoRecordingCloud() {
            return false;
        }

        public boolean getIsEnableAutoRecordingLocal() {
            return false;
        }

        public boolean getIsEnableAudioWatermark() {
            return false;
        }

        public boolean getIsWebRecurrenceMeeting() {
            return false;
        }

        public boolean getIsEnableLanguageInterpretation() {
            return false;
        }

        public boolean getIsEnableWaitingRoom() {
            return false;
        }

        public boolean getIsSupportWaitingRoom() {
            return false;
        }

        public int getJbhPriorTime() {
            return 0;
        }

        public String getJoinMeetingUrlForInvite() {
            return null;
        }

        public static com.zipow.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto.Builder newBuilder() {
            return null;
        }

        public String getWebinarRegUrl() {
            return null;
        }
    }

    public static class UserPhoneInfoList {
        public java.util.List<com.zipow.videobox.ptapp.MeetingInfoProtos.UserPhoneInfo> getUserPhoneInfosList() {
            return null;
        }
    }
}
