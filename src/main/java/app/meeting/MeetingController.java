/*
 * Starts a meeting join and reports its progress. startVerify checks that no meeting is under way
 * and builds a join URI from the verify info, the AuthManager domain and the callback's option
 * flags. It then either hands the URI to the mainboard for a custom UI or opens JoinByURLActivity.
 * The constructor subscribes to SDK conference and PT events. Their callbacks turn numeric codes
 * into MeetingStatus values through notifyMeetingStatus, which stores the status and posts one
 * listener notification per change, while call-out and call-me codes go to callListeners;
 * clearSession returns everything to idle.
 */
package app.meeting;

import static app.meeting.MeetingStatus.*;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.conf.events.AppContextHolder;
import app.conf.events.render.EventPoster;
import app.helpers.AppHelpers;
import app.util.CommonUtil;
import app.util.StringUtil;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.JoinByURLActivity;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.SdkConfUIBridge;
import com.zipow.videobox.mainboard.Mainboard;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTUI;
import com.zipow.videobox.util.PreferenceUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;
import us.zoom.androidlib.util.ZMLog;

public class MeetingController implements VerifySession,
        PTUI.IConfFailListener, PTUI.IInviteByCallOutListener, PTUI.ICallMeListener

{
    /**
     * The log tag is the VerifySession interface's simple name, not this class's.
     */
    public static final String TAG = VerifySession.class.getSimpleName();
    public AuthManager config;
    /**
     * Last reported status; notifyMeetingStatus skips a repeat of it, and getMeetingStatus hides
     * it as idle while the SDK is not authenticated.
     */
    public MeetingStatus status = MEETING_STATUS_IDLE;
    public ListenerList statusListeners = new ListenerList();
    /**
     * Holds AuthEventListener entries for call-out and call-me codes, kept apart from the meeting
     * status listeners.
     */
    public ListenerList callListeners = new ListenerList();
    /**
     * Bit set collecting status codes 5, 6, 62 and 8 from onConfStatusChanged2; the meeting is
     * reported only when it reaches 0xF, and then it is zeroed.
     */
    public int pendingFlags = 0;
    public SdkConfUIBridge.ISDKConfUIListener confUiListener = new SdkConfUIBridge.SimpleSDKConfUIListener() {
        @Override
        public void onJoinConfConfirmPasswordValidateResult(boolean bSuccess, boolean bPasswordValidate) {
            // Only a call that both succeeded and validated the password moves to waiting for
            // host; any other pair of flags leaves the status unchanged.
            if (bSuccess && bPasswordValidate) {
                notifyMeetingStatus(MEETING_STATUS_WAITINGFORHOST, 0, 0);
            }
        }

        @Override
        public boolean onConfStatusChanged(int i) {
            // Unlisted codes keep the current status, which notifyMeetingStatus ignores, so they
            // report nothing; for example code 14 gives DISCONNECTING, while code 3 gives no
            // callback.
            MeetingStatus newStatus = status;

            switch (i) {
                case 2:
                case 5:
                case 10:
                    newStatus = MEETING_STATUS_CONNECTING;
                    break;
                case 14:
                    newStatus = MEETING_STATUS_DISCONNECTING;
                    break;
                case 16:
                    newStatus = MEETING_STATUS_WEBINAR_PROMOTE;
                    break;
                case 17:
                    newStatus = MEETING_STATUS_WEBINAR_DEPROMOTE;
                    break;
                case 21:
                    newStatus = MEETING_STATUS_RECONNECTING;
                    break;
            }

            notifyMeetingStatus(newStatus, 0, 0);
            return true;
        }

        @Override
        public boolean onConfStatusChanged2(int i, long l) {
            // In silent mode the reported status stays IN_WAITING_ROOM instead of INMEETING, for
            // both code 39 and the completed bit set.
            MeetingStatus ms = MEETING_STATUS_IN_WAITING_ROOM;

            switch (i) {
                case 5:
                case 6:
                case 8:
                case 62:
                    break;
                // Code 39 reports at once without waiting for the bits and leaves pendingFlags as
                // they are.
                case 39: {
                    if (!CommonUtil.isSilentMode()) {
                        ms = MEETING_STATUS_INMEETING;
                    }
                    notifyMeetingStatus(ms, 0, 0);
                    return true;
                }
                // Codes other than 5, 6, 8, 39 and 62 are ignored.
                default: {
                    return true;
                }
            }

            // each of the four statuses sets one bit; report only once all of them have arrived
            switch (i) {
                case 5:
                    pendingFlags |= 8;
                    break;
                case 6:
                    pendingFlags |= 4;
                    break;
                case 62:
                    pendingFlags |= 2;
                    break;
                case 8:
                    pendingFlags |= 1;
                    break;
            }

            // Example: codes 5, 6, 62 and 8 in any order give 8|4|2|1 = 15; a repeated code sets
            // an already set bit and adds nothing.
            if (pendingFlags == 0xF) {
                if (!CommonUtil.isSilentMode()) {
                    ms = MEETING_STATUS_INMEETING;
                }

                // Cleared before notifying, so another report needs all four codes again.
                pendingFlags = 0;
                notifyMeetingStatus(ms, 0, 0);
            }

            return true;
        }
    };

    /**
     * Equality with the stored status makes repeats no-ops, so a status is delivered once even if
     * the error codes differ. The field is updated on the calling thread, while listeners run
     * later from the runnable posted to EventPoster, each getting the captured newStatus and
     * codes.
     */
    public final void notifyMeetingStatus(MeetingStatus newStatus, int errorCode, int internalCode) {
        if (newStatus == status)
            return;

        // Logging is skipped when either status is null, but a null newStatus is still stored and
        // delivered.
        if (newStatus != null && status != null) {
            ZMLog.g(TAG, "notifyMeetingStatus: old status=" + status + " new status" + newStatus);
        }

        // Set before posting, so a status read right after this call already sees the new value
        // before any listener runs.
        status = newStatus;
        EventPoster.getInstance().post(new Runnable() {
            @Override
            public void run() {
                final IListener[] listeners = statusListeners.c();
                for (final IListener listener : listeners) {
                    ((MeetingStatusListener)listener).onMeetingStatusChanged(newStatus, errorCode, internalCode);
                }
            }
        });
    }

    /**
     * Registers with the SDK bridge and PTUI for conference UI, conference failure, call-out,
     * call-me and PT events. ptUiListener is declared below, but field initializers run before
     * this body, so the reference passed last is already set.
     */
    public MeetingController(AuthManager config) {
        this.config = config;
        SdkConfUIBridge.getInstance().addListener(confUiListener);
        PTUI.getInstance().addConfFailListener(this);
        PTUI.getInstance().addInviteByCallOutListener(this);
        PTUI.getInstance().addCallMeListener(this);
        PTUI.getInstance().addPTUIListener(ptUiListener);
    }

    public PTUI.IPTUIListener ptUiListener = new PTUI.IPTUIListener() {
        @Override
        public void onPTAppEvent(int i, long l) {
            // Event 58 fails the meeting with error code 4 and the event's long value cast to int
            // as the internal code; the cast keeps only the low 32 bits.
            if (i == 58) {
                // Captured before notifying, because notifyMeetingStatus replaces the stored
                // status with FAILED.
                MeetingStatus previous = getMeetingStatus();
                notifyMeetingStatus(MEETING_STATUS_FAILED, 4, (int)l);
                // The conference is left only when the previous status was one of these four
                // active ones; from an already FAILED status the notify above is a no-op and
                // nothing is left.
                if (previous == MEETING_STATUS_CONNECTING ||
                        previous == MEETING_STATUS_INMEETING ||
                        previous == MEETING_STATUS_IN_WAITING_ROOM ||
                        previous == MEETING_STATUS_WAITINGFORHOST) {
                    ConfMgr confMgr = ConfMgr.getInstance();
                    confMgr.getConfStatusObj();
                    confMgr.leaveConference();
                }
            }
        }

        @Override
        public void onPTAppCustomEvent(int i, long l) {

        }

        @Override
        public void onDataNetworkStatusChanged(boolean b) {

        }
    };

    @Override
    public int startVerify(Context context, VerifyInfo verifyInfo, VerifyCallback callback) {
        // Returns 101 unless the status is idle; because getMeetingStatus answers idle while
        // unauthenticated, the check passes in that state.
        if (getMeetingStatus() != MEETING_STATUS_IDLE) {
            Log.e(TAG, "joinMeeting: Already has a meeting in progress or is starting.");
            return 101;
        }

        if (StringUtil.isEmpty(verifyInfo.appKey) && StringUtil.isEmpty(null)) {
            Log.e(TAG, "joinMeetingWithParams: context, meetingNo, vanityID and displayName cannot be null or empty");
            return 99;
        }

        if (!StringUtil.isEmpty(verifyInfo.appKey) && !StringUtil.isEmpty(null)) {
            Log.e(TAG, "joinMeetingWithParams: Both meetingNo and vanityID have value,  please just set one of them");
            return 99;
        }

        if (!StringUtil.isNumeric(verifyInfo.appKey)) {
            long number = 0;
            try {

                number = Long.parseLong(verifyInfo.appKey);
            } catch (NumberFormatException ignore) {
                /* nothing todo */
            }

            if (number == 0)
                return 99;
        }

        StringBuilder sUri = new StringBuilder();
        String scheme = context.getString(R.string.zm_zoom_scheme);
        sUri.append(AppHelpers.newBuilderWith(StringUtil.isEmpty(scheme) ? "zoomus" : scheme).append("://").toString());
        sUri.append(config.domain);
        sUri.append("/join?confno=");

        if (!StringUtil.isEmpty(null)) {
            sUri.append("0&sdkVanityID=");
            sUri.append((String) null);
        } else {
            sUri.append(verifyInfo.appKey);
        }

        // The uname key is always appended, but its value stays empty when appSecret is null;
        // newlines are stripped before URL encoding.
        sUri.append("&uname=");
        try {
            if (verifyInfo.appSecret != null) {
                sUri.append(URLEncoder.encode(verifyInfo.appSecret.replaceAll("\n", ""), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // An encoding failure aborts with 100 before anything is launched.
            Log.e(TAG, "joinMeeting: URL encode displayName failed", e);
            return 100;
        }

        // The pwd parameter is added only for a non-empty jwtToken.
        if (!StringUtil.isEmpty(verifyInfo.jwtToken)) {
            sUri.append("&pwd=");

            try {
                sUri.append(URLEncoder.encode(verifyInfo.jwtToken, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "joinMeeting: URL encode displayName failed", e);
                return 100;
            }
        }

        if (verifyInfo instanceof ExtendedVerifyInfo) {
            ExtendedVerifyInfo extendedVerifyInfo = (ExtendedVerifyInfo)verifyInfo;

            if (!StringUtil.isEmpty(null)) {
                sUri.append("&toke4enfrocelogin=");
                sUri.append((String) null);
            }
        }

        if (PTApp.getInstance().isSdkNeedWaterMark()) {
            sUri.append("&show_water_mark=1");
        }

        if (!StringUtil.isEmpty(null)) {
            sUri.append("&participantid=");

            try {
                sUri.append(URLEncoder.encode(null, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "URL encode participantid failed", e);
            }
        }

        if (!StringUtil.isEmpty(null)) {
            sUri.append("&custom_meeting_id=");

            try {
                sUri.append(URLEncoder.encode(null, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "URL encode custom_meeting_id failed", e);
            }
        }

        // Each option flag is appended as =1 only when set on the callback.
        if (callback.noDrivingMode) {
            sUri.append("&no_driving_mode=1");
        }

        if (callback.noInvite) {
            sUri.append("&no_invite=1");
        }

        if (callback.noMeetingErrorMessage) {
            sUri.append("&no_meeting_error_message=1");
        }

        if (callback.noShare) {
            sUri.append("&no_share=1");
        }

        // meeting_views_options always carries the callback's value, and invite_options is fixed
        // at 255.
        sUri.append(AppHelpers.newBuilderWith("&meeting_views_options=").append(callback.meetingViewsOptions).toString());
        sUri.append("&invite_options=255");

        if (!StringUtil.isEmpty(null)) {
            sUri.append("&tk=");
            try {
                sUri.append(URLEncoder.encode(null, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "URL encode webinar_token failed", e);
            }
        }

        sUri.append("&zc=0");
        // the meeting password and token values are masked in the log
        Log.i(TAG, "joinMeetingWithParams: sUri=" + sUri.toString().replaceAll("([&?](?:pwd|tk)=)[^&]*", "$1***"));

        Uri uri;
        try {
            // A parse failure returns 100 before any navigation.
            uri = Uri.parse(sUri.toString());
        } catch (Exception e) {
            Log.e(TAG, "joinMeetingWithParams: Parse URL failed", e);
            return 100;
        }

        // The custom UI needs both the SDK permission and the stored preference, which defaults to
        // false; then the URI goes to the mainboard and the custom UI flag is set in the app
        // context.
        if (PTApp.getInstance().isSdkEnableCustomizedUI() && PreferenceUtil.readBooleanValue("sdk_use_customized_meeting_ui", false)) {
            AppContextHolder.getInstance().setSdkCustomUi(true);
            Mainboard.getMainboard().notifyUrlAction(uri.toString());
        } else {
            Intent intent = new Intent(context, JoinByURLActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // NEW_TASK is required by startActivity when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            context.startActivity(intent);
        }

        // 0 means the join was launched, not that the meeting was joined; progress arrives through
        // the status listeners.
        return 0;

    }

    @Override
    public void clearSession() {
        // Zeroed before reporting idle, so bits left over from an earlier meeting cannot complete
        // the next one.
        pendingFlags = 0;
        notifyMeetingStatus(MEETING_STATUS_IDLE, 0, 0);
    }

    @Override
    public void setStatusListener(MeetingStatusListener listener) {
        statusListeners.a(listener);
    }

    @Override
    public void removeStatusListener(MeetingStatusListener listener) {
        statusListeners.b(listener);
    }

    public MeetingStatus getMeetingStatus() {
        // While the SDK is not authenticated this reports idle whatever the stored status is.
        if (!config.isSdkAuthenticated())
            return MEETING_STATUS_IDLE;

        return status;
    }

    public final void notifyCallStatus(int status) {
        // Status 0 is dropped; any other code reaches each call listener synchronously on the
        // caller's thread, unlike meeting status, which is posted.
        if (status == 0)
            return;

        final IListener[] listeners = callListeners.c();
        for (final IListener listener : listeners) {
            ((AuthEventListener) listener).onAuthEvent(status);
        }
    }

    @Override
    public void onCallOutStatusChanged(int status) {
        notifyCallStatus(status);
    }

    @Override
    public void onCallMeStatusChanged(int status) {
        notifyCallStatus(status);
    }

    @Override
    public void onConfFail(int errType, int internalErrorCode) {
        // Unmapped error types fall back to 100, and type 1 returns without reporting; for example
        // type 5 reports FAILED with 15, and type 25 with 100.
        int errCode = 100;
        switch (errType) {
            case 1: {
                return;
            }

            case 4:
                errCode = 4;
                break;
            case 5:
                errCode = 15;
                break;
            case 8:
                errCode = 21;
                break;
            case 10:
                errCode = 10;
                break;
            case 11:
                errCode = 5;
                break;
            case 12:
                errCode = 6;
                break;
            case 13:
                errCode = 11;
                break;
            case 14:
                errCode = 8;
                break;
            case 15:
                errCode = 9;
                break;
            case 17:
                errCode = 13;
                break;
            case 18:
                errCode = 14;
                break;
            case 19:
                errCode = 7;
                break;
            case 20:
                errCode = 12;
                break;
            case 21:
                errCode = 16;
                break;
            case 22:
                errCode = 17;
                break;
            case 23:
                errCode = 18;
                break;
            case 24:
                errCode = 19;
                break;
            case 26:
                errCode = 20;
                break;

        }

        // If the status is already FAILED this call is ignored, so a later failure's codes are not
        // delivered.
        notifyMeetingStatus(MEETING_STATUS_FAILED, errCode, internalErrorCode);
    }
}
