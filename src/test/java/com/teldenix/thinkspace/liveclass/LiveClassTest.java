/*
 * Drives the live-class flow under Robolectric against a local ApiServer. A test logs in and loads
 * the class list over HTTP, stores the results in PrefConfig, then opens the list screen inside
 * StartActivity and reads the visible text back from the view tree. Other tests follow a class
 * into LiveClassActivity and on to the meeting SDK's join activity, or drive the MeetingController
 * session directly through its listeners and startVerify. Waits on a condition go through await,
 * which pumps the main looper. Several tests clear the shared session or reset ConfMgr flags
 * before returning.
 */
package com.teldenix.thinkspace.liveclass;

import static com.teldenix.thinkspace.TestViews.findText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.activity.LiveClassActivity;
import com.teldenix.thinkspace.activity.LiveClassActivityArgs;
import com.teldenix.thinkspace.activity.StartActivity;
import com.teldenix.thinkspace.api.Api;
import com.teldenix.thinkspace.api.ApiClient;
import com.teldenix.thinkspace.fragments.navigation.liveclass.LiveClassListFragmentArgs;
import com.teldenix.thinkspace.model.zoom.ScoreZoom;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.utils.zoom.InitAuthSDKHelper;
import com.zipow.videobox.JoinByURLActivity;
import com.zipow.videobox.confapp.ConfMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import app.meeting.AuthManager;
import app.meeting.MeetingController;
import app.meeting.SdkInitListener;
import app.meeting.VerifyCallback;
import app.meeting.VerifyInfo;

@RunWith(RobolectricTestRunner.class)
public class LiveClassTest {
    /**
     * A new server per test, started in setUp and stopped in tearDown; post builds its request
     * URLs from its baseUrl.
     */
    private ApiServer server;
    /**
     * Set only by openClassList, so it stays null in tests that never open the class list, which
     * is why tearDown checks it.
     */
    private ActivityController<StartActivity> start;

    @Before
    public void setUp() throws Exception {
        // The argument 0 is handed to ApiServer.start; the address actually used is always read
        // back from baseUrl rather than assumed.
        server = ApiServer.start(0);
        // Set in setUp so the address is in place before openClassList or any activity in the test
        // asks for it.
        System.setProperty("thinkspace.api.url", server.baseUrl());
    }

    @After
    public void tearDown() {
        // The class list keeps its tab fragments in a static list: free them from this activity.
        if (start != null) start.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void theClassListShowsUpcomingAndCompletedClassesFromLiveClass() throws Exception {
        // Tab positions used by this test: 1 holds upcoming classes, 2 completed ones, and 0
        // ongoing ones, which here has none and shows the empty-state string.
        ViewPager2 pager = openClassList();
        pager.setCurrentItem(1);
        // Switching tabs binds the page on later looper passes, so the title is awaited before
        // anything on its row is asserted.
        await(() -> shown().contains("Algebra Basics"));
        // The instructor line is read once the title is there, and the completed class must not
        // show in this tab.
        assertTrue(shown().contains("Conducted by : R. Sharma"));
        assertFalse(shown().contains("Optics Revision"));

        pager.setCurrentItem(2);
        await(() -> shown().contains("Optics Revision"));
        assertTrue(shown().contains("Conducted by : S. Iyer"));

        pager.setCurrentItem(0);
        // The empty message is looked up from resources rather than written out, so the check
        // follows the string resource.
        await(() -> shown().contains(RuntimeEnvironment.getApplication().getString(R.string.live_class_no_ongoing)));
    }

    @Test
    public void theClassListOpenedASecondTimeShowsItsTabs() throws Exception {
        openClassList();
        // Navigates to the list again from the list itself with the current entry's arguments,
        // which pushes a second list destination instead of reusing the first.
        NavController nav = ((NavHostFragment) start.get().getSupportFragmentManager().findFragmentById(R.id.start_nav_host_fragment)).getNavController();
        nav.navigate(R.id.liveClassListFragment, nav.getCurrentBackStackEntry().getArguments());
        await(() -> shown().contains(RuntimeEnvironment.getApplication().getString(R.string.live_class_no_ongoing)));
        // The tab labels are matched as they appear on screen, spelling included.
        assertTrue(shown().contains("UpComing") && shown().contains("Expired"));
        // Counts back stack entries whose destination is the list: exactly 2 shows the second list
        // is a new entry.
        assertEquals(2, nav.getCurrentBackStack().getValue().stream().filter(e -> e.getDestination().getId() == R.id.liveClassListFragment).count());
    }

    @Test
    public void joiningAClassFetchesItsMeetingAndHandsTheJoinUrlToTheSdk() throws Exception {
        ViewPager2 pager = openClassList();
        pager.setCurrentItem(1);
        await(() -> shown().contains("Algebra Basics"));
        ((View) findText(start.get().getWindow().getDecorView(), "Algebra Basics").getParent()).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // peek leaves the intent queued; getNextStartedActivity then removes it, so the next wait
        // sees only the intent started from the join screen.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent join = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveClassActivity.class.getName(), join.getComponent().getClassName());
        // The meeting number comes from the class data served for the clicked class.
        assertEquals("85012345678", join.getStringExtra("meetingId"));

        // Building LiveClassActivity from the captured intent runs its lifecycle through resume,
        // after which it starts the SDK's join activity.
        LiveClassActivity activity = Robolectric.buildActivity(LiveClassActivity.class, join).setup().get();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent sdk = shadowOf(app).getNextStartedActivity();
        assertEquals(JoinByURLActivity.class.getName(), sdk.getComponent().getClassName());
        // The expected URL carries the meeting number, the user's name with the email in brackets
        // URL-encoded into uname, the class password and a fixed set of option flags; any change
        // in order or encoding breaks this exact match.
        assertEquals("zoomus://zoom.us/join?confno=85012345678&uname=Asha+%28+asha%40example.com+%29&pwd=alg123"
                + "&no_driving_mode=1&no_invite=1&no_meeting_error_message=1&no_share=1&meeting_views_options=100"
                + "&invite_options=255&zc=0", sdk.getDataString());

        // The SDK reports the meeting closing: the wait screen says goodbye.
        MeetingController session = (MeetingController) AuthManager.getInstance().getVerifySession();
        session.confUiListener.onConfStatusChanged(14);
        // idle delivers the UI update posted by the status change before the wait text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) activity.findViewById(R.id.live_class_wait_txt)).getText().toString().startsWith("Thank You!"));
        // The session belongs to the AuthManager singleton, so it is cleared and the looper
        // drained before the test ends.
        session.clearSession();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startVerifyRejectsBadMeetingNumbersAndASecondJoin() throws Exception {
        // -1 marks that no result has come yet; the one-element array lets the anonymous listener
        // write a value the test then reads.
        int[] init = {-1};
        InitAuthSDKHelper.Companion.getInstance().initSDK(RuntimeEnvironment.getApplication(), new SdkInitListener() {
            @Override
            public void onZoomSDKInitializeResult(int result, int internal) {
                init[0] = result;
            }

            @Override
            public void onZoomAuthIdentityExpired() {
            }
        }, "key", "secret", "zoom.us");
        await(() -> init[0] != -1);
        // Only an init result of 0 lets the test go on to the join attempts.
        assertEquals(0, init[0]);
        MeetingController session = (MeetingController) AuthManager.getInstance().getVerifySession();
        // A meeting number holding a letter and an empty one both return 99, while an all-digit
        // number returns 0.
        assertEquals(99, session.startVerify(RuntimeEnvironment.getApplication(), info("85O12"), new VerifyCallback()));
        assertEquals(99, session.startVerify(RuntimeEnvironment.getApplication(), info(""), new VerifyCallback()));
        assertEquals(0, session.startVerify(RuntimeEnvironment.getApplication(), info("85012345678"), new VerifyCallback()));
        // Once the SDK reports the meeting connecting, another join is refused.
        session.confUiListener.onConfStatusChanged(2);
        // The same valid number now returns 101 because a meeting is already under way.
        assertEquals(101, session.startVerify(RuntimeEnvironment.getApplication(), info("85012345678"), new VerifyCallback()));
        session.clearSession();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static VerifyInfo info(String meetingNumber) {
        VerifyInfo info = new VerifyInfo();
        // The meeting number goes into appKey and the display name into appSecret; no other field
        // is filled.
        info.appKey = meetingNumber;
        info.appSecret = "Asha";
        return info;
    }

    /** Logs in, loads live-class as the package home does, and opens the class list with the home screen's arguments. */
    private ViewPager2 openClassList() throws Exception {
        // Each step feeds the next: the login reply's user and unique_id go into the profile
        // request, and with the package id they are sent to the live-class API.
        PrefConfig prefs = new PrefConfig(RuntimeEnvironment.getApplication());
        JsonObject login = post("login-to-score", "{\"abc\":\"asha@example.com\",\"xyz\":\"asha123\"}");
        prefs.writeUser(login.get("user").getAsString());
        prefs.writeUnique_id(login.get("unique_id").getAsString());
        // The profile request sends the stored user and unique_id back under dfg and hjk; its data
        // object is kept as raw JSON text.
        prefs.writeUserArray(post("user-profile", "{\"dfg\":\"" + prefs.readUser() + "\",\"hjk\":\"" + prefs.readUnique_id() + "\"}")
                .get("data").toString());
        prefs.writeUserName("Asha");
        prefs.writeUserEmail("asha@example.com");
        prefs.writePackage_id("11");
        // execute blocks the test thread until the reply is parsed, so the class list is in hand
        // before any screen is built.
        ScoreZoom.LiveClassResponse classes = ApiClient.getApiClientLiveClass().create(Api.class)
                .score_live_class(new ScoreZoom.LiveClassPostData(prefs.readUser(), prefs.readUnique_id(), prefs.readPackage_id()))
                .execute().body();
        // The same JSON string goes into preferences and into the navigation arguments, so both
        // hold identical class data.
        String json = new Gson().toJson(classes.getData());
        prefs.writeZoomSdk(classes.getSdk_key());
        prefs.writeZoomSecret(classes.getSdk_secret());
        prefs.writeZoomDomain("zoom.us");
        prefs.writeZoomList(json);

        start = Robolectric.buildActivity(StartActivity.class);
        // setup takes the activity through create, start and resume; the idle after it lets the
        // start destination settle before navigating.
        start.setup();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) start.get().getSupportFragmentManager().findFragmentById(R.id.start_nav_host_fragment);
        // The arguments are class JSON, SDK key, SDK secret and domain.
        host.getNavController().navigate(R.id.liveClassListFragment,
                new LiveClassListFragmentArgs(json, classes.getSdk_key(), classes.getSdk_secret(), "zoom.us").toBundle());
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = start.get().findViewById(R.id.live_class_list_frag_viewPager);
        assertNotNull(pager);
        return pager;
    }

    private JsonObject post(String path, String body) throws Exception {
        // Paths are appended to baseUrl as they are, so baseUrl must end with a slash for the URL
        // to be right.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // An error status makes getInputStream throw an IOException that fails the calling test; a
        // reply that is not a JSON object fails at getAsJsonObject.
        return JsonParser.parseReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Built fresh on each call, so await sees text as soon as a page binds.
     */
    private List<String> shown() {
        List<String> texts = new ArrayList<>();
        collect(start.get().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so hidden views add
        // nothing; texts come depth-first from the decor view.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** Runs the main looper until the condition holds (server replies arrive on it), at most 10 s. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Each pass moves the looper clock on 50 ms and sleeps 50 ms of real time so server
        // threads can reply, up to 200 passes. If the condition never holds the loop just ends and
        // the caller's next assertion fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // A last idle runs work posted after the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMeetingThatFailsWhileConnectingIsLeft() throws Exception {
        // The init result is ignored; the test waits for the session to exist instead.
        InitAuthSDKHelper.Companion.getInstance().initSDK(RuntimeEnvironment.getApplication(), new SdkInitListener() {
            @Override public void onZoomSDKInitializeResult(int result, int internal) { }
            @Override public void onZoomAuthIdentityExpired() { }
        }, "key", "secret", "zoom.us");
        await(() -> AuthManager.getInstance().getVerifySession() != null);
        MeetingController session = (MeetingController) AuthManager.getInstance().getVerifySession();
        // Status 2, under which the session refuses a second join, is set first so the failure
        // event arrives while connecting.
        session.confUiListener.onConfStatusChanged(2);
        // The SDK reports the meeting failed (event 58).
        session.ptUiListener.onPTAppEvent(58, 0);
        // leaveRequested is a plain flag on the ConfMgr singleton, so it is reset at once to keep
        // it from reaching later tests.
        assertTrue(ConfMgr.getInstance().leaveRequested);
        ConfMgr.getInstance().leaveRequested = false;
        session.clearSession();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aClosedLiveClassScreenNoLongerListensToTheMeeting() throws Exception {
        // Opens the screen directly with fixed SDK credentials and class values instead of going
        // through the list.
        Intent join = new Intent(RuntimeEnvironment.getApplication(), LiveClassActivity.class).putExtras(
                new LiveClassActivityArgs("key", "secret", "zoom.us", "85012345678", "alg123", "Asha").toBundle());
        ActivityController<LiveClassActivity> live = Robolectric.buildActivity(LiveClassActivity.class, join).setup();
        await(() -> AuthManager.getInstance().getVerifySession() != null);
        MeetingController session = (MeetingController) AuthManager.getInstance().getVerifySession();
        // After setup the activity is among the session's status listeners.
        assertTrue(Arrays.asList(session.statusListeners.c()).contains(live.get()));

        // Tearing the screen down must remove it, so a later status change cannot reach a
        // destroyed activity.
        live.pause().stop().destroy();
        assertFalse(Arrays.asList(session.statusListeners.c()).contains(live.get()));
    }
}
