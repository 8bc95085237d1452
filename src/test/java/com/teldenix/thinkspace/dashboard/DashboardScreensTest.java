/*
 * Tests dashboard v2 inside StartActivity, and DashboardActivity with its main fragment, banner
 * slider and stories, each against its own ApiServer. texts flattens a view tree into its TextView
 * texts, so assertions can search whatever a list has drawn without knowing its row layouts. Tests
 * on DashboardActivity build it through dashboard(), which waits until both the slider and the
 * stories list exist. The story test takes the Intent the dashboard records when a story is tapped
 * and builds a StoryActivity from it. It then checks what that activity shows and how it advances.
 */
package com.teldenix.thinkspace.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.activity.StartActivity;
import com.teldenix.thinkspace.activity.dashboard.DashboardActivity;
import com.teldenix.thinkspace.activity.dashboard.fragments.main.MainDashFragment;
import com.teldenix.thinkspace.activity.story.StoryActivity;
import com.teldenix.thinkspace.activity.story.StoryDisplayFragment;
import com.teldenix.thinkspace.fragments.navigation.dashboard.DashV2GameViewEpoxy;
import com.teldenix.thinkspace.fragments.navigation.dashboard.DashboardV2Fragment;
import com.teldenix.thinkspace.model.dash.DashData;
import com.teldenix.thinkspace.model.story.StoryUser;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.smarteist.autoimageslider.SliderView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

import apiserver.ApiServer;

/** Dashboard v2, the activity dashboard, its banner slider and the stories, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DashboardScreensTest {
    /**
     * Assigned in start and stopped in stop; tests that build DashboardActivity still get a
     * server, since the activity loads its home data from it.
     */
    private ApiServer server;

    @Before
    public void start() {
        server = DashTest.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The walk is depth-first in child order with one line per TextView, and it does not check
     * visibility, so hidden texts count too.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is both a TextView and a ViewGroup adds its own text and then its
        // children's.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void afterLoginDashboardV2ShowsTheServersPackagesAndGames() throws Exception {
        DashTest.login(server, "asha@example.com", "asha123");
        // A profile without a referral code: the share text is made at once from the server's message and link.
        PrefConfig prefs = new PrefConfig(RuntimeEnvironment.getApplication());
        // This is an exact text replace on the stored profile JSON; if the field is serialized
        // differently, nothing changes.
        prefs.writeUserArray(prefs.readUserArray().replace("\"u10\":\"TS1001\"", "\"u10\":\"\""));
        StartActivity activity = DashTest.launch();
        NavController nav = DashTest.nav(activity);
        // Once logged in, the app starts on dashboard v2.
        assertEquals(R.id.dashboardV2Fragment, nav.getCurrentDestination().getId());
        EpoxyRecyclerView list = activity.findViewById(R.id.dash_v2_frag_epoxy_recyclerView);
        // The test waits for both the overlay to hide and the Epoxy adapter to hold models,
        // because the overlay can hide before the models are built.
        DashTest.await(() -> activity.findViewById(R.id.progress_overlay).getVisibility() == View.GONE
                && list.getAdapter().getItemCount() > 0);
        // AT_MOST 4000 lets the list lay out rows far down, such as the games row, so they become
        // children the loop can find.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        String shown = texts(list);
        assertTrue(shown, shown.contains("My Packages") && shown.contains("Class 10 Science"));
        // The expected share text is the server's message, a blank line, then the server's link as
        // sent. It exists at once because the referral code was emptied.
        assertEquals("Learn with me on ThinkSpace!\n\nhttps://example.com/app?register=TS1001",
                DashTest.shown(activity, DashboardV2Fragment.class).getViewModel().getLiveShare().getValue().getRefer_share_txt());

        // The last DashV2GameViewEpoxy child wins. If none was laid out, games stays null and the
        // click throws, which fails the test.
        View games = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof DashV2GameViewEpoxy) games = list.getChildAt(i);
        }
        games.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The games tap navigates right away; only the list contents wait on the server.
        assertEquals(R.id.gamesListFragment, nav.getCurrentDestination().getId());
        // The games list fills in when its server reply is handled, so the test waits for a known
        // title and then asserts.
        DashTest.await(() -> texts(activity.findViewById(R.id.games_list_recyclerView)).contains("Equation Quest"));
        assertTrue(texts(activity.findViewById(R.id.games_list_recyclerView)).contains("Equation Quest"));
    }

    @Test
    public void aPackageWhoseIdContains101IsSelectedNotTakenForTheAddEntry() throws Exception {
        DashTest.login(server, "asha@example.com", "asha123");
        StartActivity activity = DashTest.launch();
        // The id "1101" contains "101"; the click must treat it as an ordinary package and not as
        // the add entry. Only the id and name are set.
        DashTest.shown(activity, DashboardV2Fragment.class).onUserPackageClick(new DashData("1101", "Class 11 Science", "", "", "", "", "", ""));
        shadowOf(Looper.getMainLooper()).idle();
        // The app stays on dashboard v2, and the package id is stored exactly as given.
        assertEquals(R.id.dashboardV2Fragment, DashTest.nav(activity).getCurrentDestination().getId());
        assertEquals("1101", new PrefConfig(activity).readPackage_id());
    }

    private static MainDashFragment mainDash(DashboardActivity activity) {
        // The cast fails if a different fragment occupies the main frame.
        return (MainDashFragment) activity.getSupportFragmentManager().findFragmentById(R.id.dash_main_frameLayout);
    }

    /** The activity dashboard once its main fragment has put dashboard-v2's banners and stories on screen. */
    private static DashboardActivity dashboard() throws Exception {
        // setup runs the activity through create, start and resume, so the main fragment starts
        // its home data request.
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Nothing is asserted here; callers check the views they need.
        DashTest.await(() -> activity.findViewById(R.id.imageSlider) != null && activity.findViewById(R.id.stories_recyclerView) != null);
        return activity;
    }

    @Test
    public void aReplyThatComesAfterTheDashboardClosedIsDropped() throws Exception {
        // Closed right after it asked for the home data, before the main thread took the reply.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).create().start();
        // The fragment is taken before destroy so its error state can still be read afterwards.
        MainDashFragment main = mainDash(controller.get());
        // The activity is destroyed while the home data request is still outstanding.
        controller.stop().destroy();
        // The loop spins while the main looper has nothing queued, which means until the reply is
        // posted to it, for at most 200 × 50 ms = 10 s.
        for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(50); // until the home data reply is handed to the main thread
        }
        // The late reply is handled only now, after destroy.
        shadowOf(Looper.getMainLooper()).idle();
        // An empty message means the late reply was neither shown nor recorded as an error.
        assertEquals("", main.getErrorMessage());
    }

    @Test
    public void theBannerSliderShowsTheServersBannersAndCycles() throws Exception {
        DashboardActivity activity = dashboard();
        // An empty error message confirms the home data loaded before the slider is inspected.
        assertEquals("", mainDash(activity).getErrorMessage());
        SliderView slider = activity.findViewById(R.id.imageSlider);
        // The slider's first child is taken to be its ViewPager.
        ViewPager pager = (ViewPager) slider.getChildAt(0);
        // The server sends two banners.
        assertEquals(2, pager.getAdapter().getCount());
        int first = pager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // With two pages, 1 - first is the other page: 0 becomes 1 and 1 becomes 0. So 3 s of
        // looper time advances one page, and 3 s more wraps back to the start.
        assertEquals(1 - first, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(first, pager.getCurrentItem());
    }

    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // Only an up event is sent, at x and y = 10. The story test taps at the right edge to move
        // forward.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        // Idling runs the work the tap posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStoryOpenedFromTheDashboardShowsItsPagesAndMovesOn() throws Exception {
        DashboardActivity dashboard = dashboard();
        RecyclerView stories = dashboard.findViewById(R.id.stories_recyclerView);
        // The stories list is measured so its first row exists to be clicked.
        stories.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        stories.layout(0, 0, 480, 200);
        stories.getChildAt(0).performClick();
        // Robolectric records the Intent instead of starting the activity, so the story screen is
        // built by hand from it.
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped user list travels as a parcelable ArrayList under "user_list"; the first
        // user's name comes from the server.
        ArrayList<StoryUser> users = opened.getParcelableArrayListExtra("user_list");
        assertEquals("Exam Tips", users.get(0).getUsername());

        StoryActivity story = Robolectric.buildActivity(StoryActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first fragment is the display page for the first user.
        StoryDisplayFragment page = (StoryDisplayFragment) story.getSupportFragmentManager().getFragments().get(0);
        View root = page.requireView();
        assertEquals("Exam Tips", ((TextView) root.findViewById(R.id.story_display_nick)).getText().toString());
        // The image story runs its 5 s while the screen settles (its progress animation is run to the end), then the
        // video story follows.
        ViewGroup bars = root.findViewById(R.id.story_display_progress_layout);
        // Two bars mean this user has two stories: the image, then the video.
        assertEquals(2, bars.getChildCount());
        // A full first bar shows the image story ran to its end during the settle.
        assertEquals(100, ((ProgressBar) bars.getChildAt(0)).getProgress());
        assertEquals(View.GONE, root.findViewById(R.id.story_display_image).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.story_display_video).getVisibility());

        View touch = root.findViewById(R.id.story_display_touch);
        // width - 1 is the right edge; since the video is the last story of the last user, the
        // activity finishes.
        tap(touch, touch.getWidth() - 1);
        assertTrue(story.isFinishing()); // past the last story of the last user the screen closes
    }
}
