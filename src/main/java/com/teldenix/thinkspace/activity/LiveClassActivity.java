/*
 * Joins an online class through the meeting SDK's AuthManager, using keys, domain, meeting id,
 * password and user name from the activity's navigation arguments. onCreate starts SDK
 * initialization when the SDK is not yet authenticated. A successful onZoomSDKInitializeResult
 * writes meeting preferences and calls registerMeetingServiceListener, which attaches this
 * activity as status listener and then calls startMeeting. onMeetingStatusChanged updates the
 * waiting screen or shows a toast, and onDestroy removes the listener.
 */
package com.teldenix.thinkspace.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavArgsLazy;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.utils.zoom.InitAuthSDKHelper;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.SMSHelper;
import com.zipow.videobox.util.PreferenceUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;

import app.meeting.AuthManager;
import app.meeting.MeetingSpi;
import app.meeting.MeetingStatus;
import app.meeting.MeetingStatusListener;
import app.meeting.SdkInitListener;
import app.meeting.SmsAuthManager;
import app.meeting.SmsMarker;
import app.meeting.VerifyCallback;
import app.meeting.VerifyInfo;
import app.meeting.VerifySession;

public final class LiveClassActivity extends AppCompatActivity implements SdkInitListener,
        MeetingStatusListener {

    /**
     * Set once in onCreate from the arguments and passed to initSDK, including on each retry from
     * startMeeting.
     */
    private String sdkKey;
    private String sdkSecretKey;
    private String domain;
    private String meetingId;
    private String meetingPassword;
    private String userName;
    /**
     * The shared AuthManager instance; it stays null until onCreate assigns it, which onDestroy
     * checks for.
     */
    private AuthManager zoomSDK;


    /**
     * When isSdkAuthenticated() is false, this requests initialization with this activity as the
     * callback and returns. A successful onZoomSDKInitializeResult re-enters here through
     * registerMeetingServiceListener.
     */
    private void startMeeting() {
        if (!zoomSDK.isSdkAuthenticated()) {
            Toast.makeText(this, "Trying to connect", Toast.LENGTH_LONG).show();
            InitAuthSDKHelper instance = InitAuthSDKHelper.Companion.getInstance();
            if (instance != null) {
                instance.initSDK(this, this, sdkKey, sdkSecretKey, domain);
                return;
            }

            return;
        }
        SmsMarker verifyHelper = null;
        if (zoomSDK.isSdkAuthenticated()) {
            // Creates the SmsAuthManager on the AuthManager the first time it is needed and reuses it afterwards.
            if (zoomSDK.verifyHelper == null) {
                zoomSDK.verifyHelper = new SmsAuthManager();
            }
            verifyHelper = zoomSDK.verifyHelper;
        }
        // Past the early return, isSdkAuthenticated() is true, so verifyHelper is set here.
        Objects.requireNonNull((SmsAuthManager) verifyHelper);
        // The same setting is switched off both in the stored preferences and on the SMSHelper
        // instance before verification starts.
        PreferenceUtil.saveBooleanValue("sdk_enable_zoomauthrealname_meetingui_shown", false);
        SMSHelper.getInstance().enableZoomAuthRealNameMeetingUIShown(false);
        // The flags and the options value are set on the callback object that startVerify receives
        // together with this activity.
        VerifyCallback verify = new VerifyCallback();
        verify.noDrivingMode = true;
        verify.noShare = true;
        verify.noInvite = true;
        verify.noMeetingErrorMessage = true;
        verify.meetingViewsOptions = 100;
        VerifyInfo verifyInfo = new VerifyInfo();
        // The meeting id, password and user name travel in the appKey, jwtToken and appSecret
        // fields of VerifyInfo.
        verifyInfo.appKey = meetingId;
        verifyInfo.jwtToken = meetingPassword;
        verifyInfo.appSecret = userName;
        VerifySession verifySession = zoomSDK.getVerifySession();
        verifySession.startVerify(this, verifyInfo, verify);
    }

    @Override
    public void onZoomSDKInitializeResult(int i, int i1) {
        // Any result code other than 0 ends here with a toast; nothing retries, so the user must
        // open the class again.
        if (i != 0) {
            Toast.makeText(this, "Failed to Connect. Please join the class again after sometime.", Toast.LENGTH_LONG).show();
            return;
        }
        // Each requireNonNull throws if getVerifyApi() returns null, before the following preference
        // is written.
        Objects.requireNonNull((MeetingSpi) zoomSDK.getVerifyApi());
        PreferenceUtil.saveBooleanValue("sdk_enable_720p", true);
        Objects.requireNonNull((MeetingSpi) zoomSDK.getVerifyApi());
        PreferenceUtil.saveBooleanValue("show_timer_enabled", true);
        Objects.requireNonNull((MeetingSpi) zoomSDK.getVerifyApi());
        PreferenceUtil.saveBooleanValue("sdk_enable_video_on_when_my_share", true);

        Objects.requireNonNull((MeetingSpi) zoomSDK.getVerifyApi());
        if (PTApp.getInstance().isSdkEnableCustomizedUI()) {
            PreferenceUtil.saveBooleanValue("sdk_use_customized_meeting_ui", false);
        }

        Objects.requireNonNull((MeetingSpi) zoomSDK.getVerifyApi());
        PreferenceUtil.saveBooleanValue("sdk_hide_screen_share_toolbar_annotation", true);

        // Reached only on success, after the preferences are written, so they are in place before
        // startMeeting runs.
        registerMeetingServiceListener();
    }

    /**
     * Expiry is not handled here; the activity keeps its current screen.
     */
    @Override
    public void onZoomAuthIdentityExpired() {
    }

    /**
     * Reads the lazy arguments; LiveClassNavArgsSupplier throws IllegalStateException when the
     * Intent or its extras are null, which fails onCreate before zoomSDK is assigned.
     */
    private final LiveClassActivityArgs getArgs(NavArgsLazy<LiveClassActivityArgs> navArgs$delegate) {
        return (LiveClassActivityArgs) navArgs$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_class);
        NavArgsLazy<LiveClassActivityArgs> navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(LiveClassActivityArgs.class), new LiveClassNavArgsSupplier(this));
        sdkKey = getArgs(navArgs).getSdkKey();
        sdkSecretKey = getArgs(navArgs).getSdkSecretKey();
        domain = getArgs(navArgs).getDomain();
        meetingId = getArgs(navArgs).getMeetingId();
        meetingPassword = getArgs(navArgs).getMeetingPassword();
        userName = getArgs(navArgs).getUserName();
        zoomSDK = AuthManager.getInstance();
        // Both checks read isSdkAuthenticated() again. If it is already true, the meeting starts here
        // without waiting for the init callback.
        if (!zoomSDK.isSdkAuthenticated()) {
            InitAuthSDKHelper instance = InitAuthSDKHelper.Companion.getInstance();
            if (instance != null) {
                instance.initSDK(this, this, sdkKey, sdkSecretKey, domain);
            }
        }
        if (zoomSDK.isSdkAuthenticated()) {
            registerMeetingServiceListener();
        }
    }

    @Override
    protected void onDestroy() {
        if (zoomSDK != null) {
            VerifySession verifySession = zoomSDK.getVerifySession();
            if (verifySession != null) {
                // Removes this activity as status listener so it gets no more meeting callbacks;
                // zoomSDK is null if onCreate failed before assigning it.
                verifySession.removeStatusListener(this);
            }
        }
        super.onDestroy();
    }

    private void registerMeetingServiceListener() {
        AuthManager zoomSDK;
        VerifySession verifySession = null;
        zoomSDK = this.zoomSDK;
        verifySession = zoomSDK.getVerifySession();
        if (verifySession != null) {
            // The listener is set before startMeeting so that status changes from the session
            // reach onMeetingStatusChanged; a null session gets no listener, but startMeeting
            // still runs.
            verifySession.setStatusListener(this);
        }

        startMeeting();
    }

    @Override
    public void onMeetingStatusChanged(MeetingStatus meetingStatus, int i, int i1) {
        // While disconnecting, the waiting text and image switch to the end-of-session message;
        // each view is updated only if the layout has it.
        if (meetingStatus == MeetingStatus.MEETING_STATUS_DISCONNECTING) {
            if ((TextView) findViewById(R.id.live_class_wait_txt) != null)
                ((TextView) findViewById(R.id.live_class_wait_txt)).setText("Thank You!\nHope You Enjoyed the Session\nPress Back Button to exit.");
            if ((ImageView) findViewById(R.id.live_class_wait_img) != null)
                ((ImageView) findViewById(R.id.live_class_wait_img)).setImageResource(R.drawable.zoom_session_over);
        }
        // Only a failure whose first code is 4 shows the toast; other statuses and codes change
        // nothing.
        if (meetingStatus == MeetingStatus.MEETING_STATUS_FAILED && i == 4) {
            Toast.makeText(this,
                    "Failed to Connect. Please join the class again after sometime.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Keeps no view cache; views are looked up with findViewById on each use.
     */
    public void _$_clearFindViewByIdCache() {
    }

    private static final String TAG = "LiveClassActivity";

    /**
     * The Companion has no members; this field is its only instance, built with an ignored null
     * marker.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
