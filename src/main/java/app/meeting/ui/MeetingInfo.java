/*
 * Holds one meeting's data and converts it to and from MeetingInfoProto. Times are kept in
 * milliseconds here, while the proto carries seconds. toProto writes back every field that
 * fromProto reads except shareOnlyMeeting, isCnMeeting and timeZoneId, and fromProto leaves the
 * fields below those it reads at their defaults. As the click listener for a meeting row, it
 * starts the meeting, composes an email and SMS invitation with an optional calendar attachment,
 * or opens the settings screen. isPmiDisabled checks the host against the current PTApp profile
 * and its alternative hosts.
 */
package app.meeting.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.helpers.AppHelpers;
import app.meeting.dialogs.MeetingActions;
import app.chat.thread.MeetingSettingsFragment;
import lib.core.common.util.RecurrenceUtil.RecurrenceType;
import app.util.StringUtil;
import lib.core.text.TemplateFormatter;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.MeetingHelper;
import com.zipow.videobox.ptapp.MeetingInfoProtos;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTUserProfile;
import com.zipow.videobox.util.MeetingInvitationUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMSendMessageFragment;

public class MeetingInfo implements Serializable, View.OnClickListener {
    private static final long serialVersionUID = 1L;

    public String topic;
    /**
     * Milliseconds; fromProto multiplies the proto's seconds by 1000 and toProto divides by 1000.
     */
    public long startTime;
    public long originalStartTime;
    public int duration;
    public MeetingInfoProtos.MeetingInfoProto.MeetingType type = MeetingInfoProtos.MeetingInfoProto.MeetingType.SCHEDULE;
    public long meetingNumber;
    public String id;
    public int meetingStatus;
    public String password;
    public String hostKey;
    public String inviteEmailContent;
    public String inviteEmailContentWithTime;
    public boolean canJoinBeforeHost;
    /**
     * Codes 1 to 5 map to recurrence types in toRecurrenceType; any other value means NONE.
     */
    public int repeatType = 0;
    /**
     * Milliseconds, converted the same way as startTime.
     */
    public long repeatEndTime;
    public @Nullable String joinMeetingUrl = null;
    public @Nullable String callinNumber = null;
    public @Nullable String h323Gateway = null;
    public boolean pstnEnabled = false;
    public @Nullable String meetingHostName = null;
    public @Nullable String meetingHostId = null;
    public boolean shareOnlyMeeting = false;
    public boolean isWebinar = false;
    /**
     * Value 1 makes isPmiDisabled check the host and makes the invite action skip the calendar
     * attachment.
     */
    public int extendMeetingType = 0;
    public boolean notifyInvitees = true;
    public boolean enableRecurringNotice = true;

    public boolean hostVideoOff;
    public boolean attendeeVideoOff;
    public boolean voipOff;
    public boolean telephonyOff;
    public String otherTeleConfInfo;
    public boolean selfTelephonyOn;
    public boolean usePmiAsMeetingId;
    public long originalMeetingNumber;
    public boolean isCnMeeting;
    public String timeZoneId;
    public boolean onlySignJoin;
    public boolean enableMeetingToPublic;
    public boolean enableAutoRecordingCloud;
    public boolean enableAutoRecordingLocal;
    public boolean enableAudioWatermark;
    public boolean webRecurrenceMeeting = false;
    public boolean keepLocalCopy = false;
    public boolean enableLanguageInterpretation = false;
    public boolean enableWaitingRoom = false;
    public boolean supportWaitingRoom = false;
    public int jbhPriorTime;
    public String joinMeetingUrlForInvite;
    public String extraInfo = "";

    /**
     * When true, getStartTimeMillis returns originalStartTime instead of startTime.
     */
    public boolean useOriginalStartTime = false;
    public boolean pendingSync = false;
    /** False for a calendar event that is no meeting of this service; it then has no ID. */
    public boolean nativeMeeting = true;
    /** A webinar listed with the meeting ID label. */
    public boolean showAsMeeting = false;
    /** The ID as text, shown when there is no meeting number. */
    public @Nullable String meetingIdText = null;
    /** The name the user joins under. */
    public @Nullable String screenName = null;

    public static @NonNull MeetingInfo fromProto(@NonNull MeetingInfoProtos.MeetingInfoProto meetingInfoProto) {
        MeetingInfo meetingInfo = new MeetingInfo();
        meetingInfo.topic = meetingInfoProto.getTopic();
        // Seconds to milliseconds: a proto value of 90 becomes 90000.
        meetingInfo.startTime = meetingInfoProto.getStartTime() * 1000L;
        meetingInfo.duration = meetingInfoProto.getDuration();
        meetingInfo.type = meetingInfoProto.getType();
        meetingInfo.meetingNumber = meetingInfoProto.getMeetingNumber();
        meetingInfo.password = meetingInfoProto.getPassword();
        meetingInfo.id = meetingInfoProto.getId();
        meetingInfo.meetingStatus = meetingInfoProto.getMeetingStatus();
        meetingInfo.inviteEmailContent = meetingInfoProto.getInviteEmailContent();
        meetingInfo.inviteEmailContentWithTime = meetingInfoProto.getInviteEmailContentWithTime();
        meetingInfo.canJoinBeforeHost = meetingInfoProto.getCanJoinBeforeHost();
        meetingInfo.repeatType = meetingInfoProto.getRepeatType();
        // Same seconds-to-milliseconds conversion as startTime.
        meetingInfo.repeatEndTime = meetingInfoProto.getRepeatEndTime() * 1000L;
        meetingInfo.joinMeetingUrl = meetingInfoProto.getJoinMeetingUrl();
        meetingInfo.callinNumber = meetingInfoProto.getCallinNumber();
        meetingInfo.pstnEnabled = meetingInfoProto.getPSTNEnabled();
        meetingInfo.h323Gateway = meetingInfoProto.getH323Gateway();
        meetingInfo.meetingHostId = meetingInfoProto.getMeetingHostID();
        meetingInfo.meetingHostName = meetingInfoProto.getMeetingHostName();
        meetingInfo.shareOnlyMeeting = meetingInfoProto.getIsShareOnlyMeeting();
        meetingInfo.isWebinar = meetingInfoProto.getIsWebinar();
        meetingInfo.extendMeetingType = meetingInfoProto.getExtendMeetingType();
        meetingInfo.hostVideoOff = meetingInfoProto.getHostVideoOff();
        meetingInfo.attendeeVideoOff = meetingInfoProto.getAttendeeVideoOff();
        meetingInfo.voipOff = meetingInfoProto.getVoipOff();
        meetingInfo.telephonyOff = meetingInfoProto.getTelephonyOff();
        meetingInfo.otherTeleConfInfo = meetingInfoProto.getOtherTeleConfInfo();
        meetingInfo.selfTelephonyOn = meetingInfoProto.getIsSelfTelephonyOn();
        meetingInfo.usePmiAsMeetingId = meetingInfoProto.getUsePmiAsMeetingID();
        meetingInfo.originalMeetingNumber = meetingInfoProto.getOriginalMeetingNumber();
        meetingInfo.isCnMeeting = meetingInfoProto.getIsCnMeeting();
        meetingInfo.timeZoneId = meetingInfoProto.getTimeZoneId();
        meetingInfo.onlySignJoin = meetingInfoProto.getIsOnlySignJoin();
        meetingInfo.enableMeetingToPublic = meetingInfoProto.getIsEnableMeetingToPublic();
        meetingInfo.enableAutoRecordingCloud = meetingInfoProto.getIsEnableAutoRecordingCloud();
        meetingInfo.enableAutoRecordingLocal = meetingInfoProto.getIsEnableAutoRecordingLocal();
        meetingInfo.enableAudioWatermark = meetingInfoProto.getIsEnableAudioWatermark();
        meetingInfo.webRecurrenceMeeting = meetingInfoProto.getIsWebRecurrenceMeeting();
        meetingInfo.enableLanguageInterpretation = meetingInfoProto.getIsEnableLanguageInterpretation();
        meetingInfo.enableWaitingRoom = meetingInfoProto.getIsEnableWaitingRoom();
        meetingInfo.supportWaitingRoom = meetingInfoProto.getIsSupportWaitingRoom();
        meetingInfo.jbhPriorTime = meetingInfoProto.getJbhPriorTime();
        meetingInfo.joinMeetingUrlForInvite = meetingInfoProto.getJoinMeetingUrlForInvite();
        return meetingInfo;

    }

    /**
     * Null and empty both count as no password.
     */
    public boolean hasPassword() {
        return !StringUtil.isEmpty(password);
    }

    /**
     * Whether this PMI meeting belongs to a host (the current user or an alternative host)
     * that has PMI disabled.
     */
    public boolean isPmiDisabled() {
        final int extendType = extendMeetingType;
        // Only meetings with extendMeetingType 1, or ones using the PMI as their ID, can be
        // PMI-disabled; everything else returns false at once.
        if (extendType != 1 && !usePmiAsMeetingId) {
            return false;
        }
        final String hostId = meetingHostId;
        // Without a host ID there is no one to match, so the result is false.
        if (hostId == null) {
            return false;
        }
        PTApp app = PTApp.getInstance();
        boolean pmiDisabled = false;
        final PTUserProfile userProfile = app.getCurrentUserProfile();
        // A missing profile leaves the result false.
        if (userProfile != null) {
            // When the current user is the host, the answer comes straight from the profile's
            // disable flag.
            if (hostId.equals(userProfile.getUserID())) {
                pmiDisabled = userProfile.isDisablePMI();
            }
            else {
                final int altHostCount = app.getAltHostCount();
                if (altHostCount > 0) {
                    // Stops at the first alternative host with this ID; it counts as disabled only
                    // when its PMI is 0 and its disable flag is set.
                    for (int i = 0; i < altHostCount; i++) {
                        MeetingInfoProtos.AlterHost host = app.getAltHostAt(i);
                        if (host != null && hostId.equals(host.getHostID())) {
                            if (host.getPmi() == 0 && host.getDisablePmi()) {
                                pmiDisabled = true;
                            }
                            break;
                        }
                    }
                }
            }
        }
        return pmiDisabled;
    }

    public @NonNull MeetingInfoProtos.MeetingInfoProto toProto() {
        MeetingInfoProtos.MeetingInfoProto.Builder findBuilder = MeetingInfoProtos.MeetingInfoProto.newBuilder();
        findBuilder.setTopic(topic);
        // Integer division truncates: 1999 ms becomes 1 s, so sub-second precision is lost on the
        // round trip.
        findBuilder.setStartTime(startTime / 1000L);
        findBuilder.setDuration(duration);
        findBuilder.setType(type);
        findBuilder.setMeetingNumber(meetingNumber);
        findBuilder.setPassword(password);
        findBuilder.setId(id);
        findBuilder.setMeetingStatus(meetingStatus);
        findBuilder.setInviteEmailContent(inviteEmailContent);
        findBuilder.setInviteEmailContentWithTime(inviteEmailContentWithTime);
        findBuilder.setCanJoinBeforeHost(canJoinBeforeHost);
        findBuilder.setRepeatType(repeatType);
        // Same truncating millisecond-to-second conversion as startTime.
        findBuilder.setRepeatEndTime(repeatEndTime / 1000L);
        findBuilder.setJoinMeetingUrl(joinMeetingUrl);
        findBuilder.setCallinNumber(callinNumber);
        findBuilder.setPSTNEnabled(pstnEnabled);
        findBuilder.setH323Gateway(h323Gateway);
        findBuilder.setMeetingHostID(meetingHostId);
        findBuilder.setIsWebinar(isWebinar);
        findBuilder.setMeetingHostName(meetingHostName);
        findBuilder.setExtendMeetingType(extendMeetingType);
        findBuilder.setHostVideoOff(hostVideoOff);
        findBuilder.setAttendeeVideoOff(attendeeVideoOff);
        findBuilder.setVoipOff(voipOff);
        findBuilder.setTelephonyOff(telephonyOff);
        findBuilder.setOtherTeleConfInfo(otherTeleConfInfo);
        findBuilder.setIsSelfTelephonyOn(selfTelephonyOn);
        findBuilder.setUsePmiAsMeetingID(usePmiAsMeetingId);
        findBuilder.setOriginalMeetingNumber(originalMeetingNumber);
        findBuilder.setIsOnlySignJoin(onlySignJoin);
        findBuilder.setIsEnableMeetingToPublic(enableMeetingToPublic);
        findBuilder.setIsEnableAutoRecordingCloud(enableAutoRecordingCloud);
        findBuilder.setIsEnableAutoRecordingLocal(enableAutoRecordingLocal);
        findBuilder.setIsEnableAudioWatermark(enableAudioWatermark);
        findBuilder.setIsWebRecurrenceMeeting(webRecurrenceMeeting);
        findBuilder.setIsEnableLanguageInterpretation(enableLanguageInterpretation);
        findBuilder.setIsEnableWaitingRoom(enableWaitingRoom);
        findBuilder.setIsSupportWaitingRoom(supportWaitingRoom);
        findBuilder.setJbhPriorTime(jbhPriorTime);
        findBuilder.setJoinMeetingUrlForInvite(joinMeetingUrlForInvite);

        MeetingInfoProtos.MeetingInfoProto proto = findBuilder.build();
        return proto;
    }

    // inner meeting item views events
    @Override
    public void onClick(@NonNull View view) {
        // Dispatches on the clicked view's ID; IDs other than start, invite and edit are ignored.
        final int viewId = view.getId();

        if (viewId == R.id.btnStart) {
            final Context context = view.getContext();
            MeetingActions.startMeeting(context, new StartMeetingListener(this, context));
        }
        else if (viewId == R.id.btnInvite) {
            final Context context = view.getContext();
            // Invitation text built with times; the same content is built again below only when
            // MeetingHelper exists, to store it in inviteEmailContentWithTime before toProto, so
            // the calendar file carries it.
            String subject = MeetingInvitationUtil.buildEmailInvitationContent(context, this, true);
            String title = context.getString(R.string.zm_title_meeting_invitation_email_topic, this.topic);
            String extra = context.getString(R.string.zm_lbl_add_invitees);
            MeetingHelper mh = PTApp.getInstance().getMeetingHelper();
            String attachmentPath = null;

            if (mh != null) {
                this.inviteEmailContentWithTime = MeetingInvitationUtil.buildEmailInvitationContent(context, this, true);
                MeetingInfoProtos.MeetingInfoProto meetingInfoProto = this.toProto();
                RecurrenceType recurringType = toRecurrenceType(repeatType);

                // No attachment for extendMeetingType 1, or for a repeating meeting whose
                // repeatType maps to NONE, such as 0 or 7.
                if (extendMeetingType == 1
                        || (isRepeating() && recurringType == RecurrenceType.NONE)) {
                    // Skipping the attachment.
                }
                else {
                    String[] invitationIcsPath = new String[] {
                            context.getString(R.string.zm_meeting_invitation_ics_name)
                    };
                    // Uses the device default time zone, not the meeting's timeZoneId.
                    String timeZone = TimeZone.getDefault().getID();
                    boolean isCreateFileSuccess = mh.createIcsFileFromMeeting(
                            meetingInfoProto,
                            invitationIcsPath,
                            timeZone
                    );

                    // If the file cannot be created, the attachment path stays null and the
                    // invitation is still sent without it.
                    if (isCreateFileSuccess) {
                        attachmentPath = AppHelpers.newBuilderWith("file://")
                                .append(invitationIcsPath[0])
                                .toString();
                    }
                }
            }
            String pattern = this.joinMeetingUrl;
            long meetingNumber = this.meetingNumber;

            // Build content of sms
            Map<String, String> params = new HashMap<>();
            // Keys must match the placeholders in the SMS template; a meeting number of 0 is sent
            // as "0".
            params.put("joinMeetingUrl", pattern);
            params.put("meetingId", String.valueOf(meetingNumber));

            String templateMsg = context.getString(R.string.zm_msg_sms_invite_scheduled_meeting);
            TemplateFormatter formatter = new TemplateFormatter(templateMsg);
            String smsBody = formatter.format(params);

            // The view's context must be a ZMActivity, or the cast throws ClassCastException.
            ZMSendMessageFragment.b1(context, ((ZMActivity)context).getSupportFragmentManager(), null, null, title, subject, smsBody, attachmentPath, extra, -1);

        }
        else if (viewId == R.id.btnEdit) {
            // Same ZMActivity cast as the invite path; the cast throws before the null check is
            // reached for any other context.
            ZMActivity act = (ZMActivity) view.getContext();
            if (act != null) {
                SimpleActivity.K(act, MeetingSettingsFragment.class.getName(), null, 0, true);
            }
        }
    }

    /**
     * Example: 2 gives WEEKLY, while 0 and any unknown code give NONE.
     */
    public static @NonNull RecurrenceType toRecurrenceType(int type) {
        switch (type) {
            case 1:
                return RecurrenceType.DAILY;
            case 2:
                return RecurrenceType.WEEKLY;
            case 3:
                return RecurrenceType.BIWEEKLY;
            case 4:
                return RecurrenceType.MONTHLY;
            case 5:
                return RecurrenceType.YEARLY;
            default:
                return RecurrenceType.NONE;
        }
    }

    public long getStartTimeMillis() {
        return useOriginalStartTime ?
                originalStartTime : startTime;
    }

    /**
     * Only the REPEAT type counts; the value of repeatType is not considered.
     */
    public boolean isRepeating() {
        return type == MeetingInfoProtos.MeetingInfoProto.MeetingType.REPEAT;
    }
}
