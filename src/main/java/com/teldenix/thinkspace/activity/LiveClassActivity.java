package com.teldenix.thinkspace.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavArgsLazy;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.utils.zoom.InitAuthSDKCallback;
import com.teldenix.thinkspace.utils.zoom.InitAuthSDKHelper;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.SMSHelper;
import com.zipow.videobox.util.PreferenceUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;

import app.meeting.b0;
import app.meeting.e_2;
import app.meeting.g_2;
import app.meeting.j_2;
import app.meeting.l_2;
import app.meeting.n_2;
import app.meeting.o;
import app.meeting.y;
import app.meeting.z;

/**
 * Joins a meeting using the keys, domain, meeting id, password and user name read from the
 * launching intent.
 */
public final class LiveClassActivity extends AppCompatActivity implements InitAuthSDKCallback,
        l_2 {

    private String sdkKey;
    private String sdkSecretKey;
    private String domain;
    private String meetingId;
    private String meetingPassword;
    private String userName;
    private b0 zoomSDK;


    /**
     * When j() is false, this requests initialization with this activity as the callback and
     * returns. A successful onZoomSDKInitializeResult re-enters here through
     * registerMeetingServiceListener.
     */
    private void startMeeting() {
        if (!zoomSDK.j()) {
            Toast.makeText(this, "Trying to connect", Toast.LENGTH_LONG).show();
            InitAuthSDKHelper instance = InitAuthSDKHelper.Companion.getInstance();
            if (instance != null) {
                instance.initSDK(this, this, sdkKey, sdkSecretKey, domain);
                return;
            }

            return;
        }
        y verifyHelper = null;
        if (zoomSDK.j()) {
            // Creates z on the b0 instance the first time it is needed and reuses it afterwards.
            if (zoomSDK.d == null) {
                zoomSDK.d = new z();
            }
            verifyHelper = zoomSDK.d;
        }
        // Past the early return, j() is true, so verifyHelper is set here.
        Objects.requireNonNull((z) verifyHelper);
        PreferenceUtil.saveBooleanValue("sdk_enable_zoomauthrealname_meetingui_shown", false);
        SMSHelper.getInstance().enableZoomAuthRealNameMeetingUIShown(false);
        e_2 verify = new e_2();
        verify.a = true;
        verify.d = true;
        verify.b = true;
        verify.c = true;
        verify.e = 100;
        g_2 verifyInfo = new g_2();
        verifyInfo.a = meetingId;
        verifyInfo.c = meetingPassword;
        verifyInfo.b = userName;
        j_2 verifySession = zoomSDK.d();
        verifySession.b(this, verifyInfo, verify);
    }

    @Override
    public void onZoomSDKInitializeResult(int i, int i1) {
        // Any non-zero first code counts as failure. The second code is ignored.
        if (i != 0) {
            Toast.makeText(this, "Failed to Connect. Please join the class again after sometime.", Toast.LENGTH_LONG).show();
            return;
        }
        // Each requireNonNull throws if e() returns null, before the following preference is
        // written.
        Objects.requireNonNull((n_2) zoomSDK.e());
        PreferenceUtil.saveBooleanValue("sdk_enable_720p", true);
        Objects.requireNonNull((n_2) zoomSDK.e());
        PreferenceUtil.saveBooleanValue("show_timer_enabled", true);
        Objects.requireNonNull((n_2) zoomSDK.e());
        PreferenceUtil.saveBooleanValue("sdk_enable_video_on_when_my_share", true);

        Objects.requireNonNull((n_2) zoomSDK.e());
        // sdk_use_customized_meeting_ui is forced to false only when isSdkEnableCustomizedUI() is
        // true.
        if (PTApp.getInstance().isSdkEnableCustomizedUI()) {
            PreferenceUtil.saveBooleanValue("sdk_use_customized_meeting_ui", false);
        }

        Objects.requireNonNull((n_2) zoomSDK.e());
        PreferenceUtil.saveBooleanValue("sdk_hide_screen_share_toolbar_annotation", true);

        registerMeetingServiceListener();
    }

    @Override
    public void onZoomAuthIdentityExpired() {
    }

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
        zoomSDK = b0.c();
        // Both checks read j() again. If it is already true, the meeting starts here without
        // waiting for the init callback.
        if (!zoomSDK.j()) {
            InitAuthSDKHelper instance = InitAuthSDKHelper.Companion.getInstance();
            if (instance != null) {
                instance.initSDK(this, this, sdkKey, sdkSecretKey, domain);
            }
        }
        if (zoomSDK.j()) {
            registerMeetingServiceListener();
        }
    }

    private void registerMeetingServiceListener() {
        b0 zoomSDK;
        j_2 verifySession = null;
        zoomSDK = this.zoomSDK;
        verifySession = zoomSDK.d();
        // When d() returns null, c(this) is skipped, but startMeeting still runs.
        if (verifySession != null) {
            verifySession.c(this);
        }

        startMeeting();
    }

    @Override
    public void onMeetingStatusChanged(o meetingStatus, int i, int i1) {
        // While disconnecting, the wait screen switches to the closing message and image. The
        // activity stays open until Back is pressed.
        if (meetingStatus == o.MEETING_STATUS_DISCONNECTING) {
            if ((TextView) findViewById(R.id.live_class_wait_txt) != null)
                ((TextView) findViewById(R.id.live_class_wait_txt)).setText("Thank You!\nHope You Enjoyed the Session\nPress Back Button to exit.");
            if ((ImageView) findViewById(R.id.live_class_wait_img) != null)
                ((ImageView) findViewById(R.id.live_class_wait_img)).setImageResource(R.drawable.zoom_session_over);
        }
        // Only failure code 4 shows the toast. Other failure codes give no message.
        if (meetingStatus == o.MEETING_STATUS_FAILED && i == 4) {
            Toast.makeText(this,
                    "Failed to Connect. Please join the class again after sometime.", Toast.LENGTH_LONG).show();
        }
    }

    public void _$_clearFindViewByIdCache() {
    }

    private static final String TAG = "LiveClassActivity";

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
