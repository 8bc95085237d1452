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
import com.google.gson.Gson;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.activity.StartActivity;
import com.teldenix.thinkspace.activity.dashboard.DashboardActivity;
import com.teldenix.thinkspace.activity.dashboard.fragments.main.MainDashFragment;
import com.teldenix.thinkspace.activity.story.StoryActivity;
import com.teldenix.thinkspace.activity.story.StoryDisplayFragment;
import com.teldenix.thinkspace.model.dashv2.DashV2Api;
import com.teldenix.thinkspace.model.story.StoryUser;
import com.smarteist.autoimageslider.SliderView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/**
 * Dashboard v2, the activity dashboard, its banner slider and the stories, against the stand-in server. Both
 * dashboards accept a dashboard-v2 reply only when its result equals the value the code hides (`result == ""`), so
 * the server's reply ("1") ends in their failure branch; the banner and story parts are then fed through
 * MainDashFragment's own setBanner/setupStory with that reply.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardScreensTest {
    private ApiServer server;

    @Before
    public void start() {
        server = DashTest.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void dashboardV2ReportsTheReplyItDoesNotAccept() throws Exception {
        DashTest.login(server, "asha@example.com", "asha123");
        StartActivity activity = DashTest.launch();
        NavController nav = DashTest.nav(activity);
        assertEquals(R.id.dashboardV2Fragment, nav.getCurrentDestination().getId());
        DashTest.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Home loaded", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_overlay).getVisibility());
        EpoxyRecyclerView list = activity.findViewById(R.id.dash_v2_frag_epoxy_recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private static MainDashFragment mainDash(DashboardActivity activity) {
        return (MainDashFragment) activity.getSupportFragmentManager().findFragmentById(R.id.dash_main_frameLayout);
    }

    @Test
    public void theDashboardActivityLoadsDashboardV2IntoItsMainFragment() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        MainDashFragment main = mainDash(activity);
        DashTest.await(() -> !main.getErrorMessage().isEmpty());
        assertEquals("Home loaded", main.getErrorMessage());
        assertTrue(main.getChildFragmentManager().getFragments().isEmpty());
    }

    /** MainDashFragment's own handling of the server's dashboard-v2 data, past the hidden result check. */
    private static void feed(MainDashFragment main, String method, List<?> data) throws Exception {
        Method m = MainDashFragment.class.getDeclaredMethod(method, List.class);
        m.setAccessible(true);
        m.invoke(main, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DashV2Api.DashV2Result dashboardV2() throws Exception {
        return new Gson().fromJson(DashTest.post(server, "dashboard-v2", "{}"), DashV2Api.DashV2Result.class);
    }

    @Test
    public void theBannerSliderShowsTheServersBannersAndCycles() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        feed(mainDash(activity), "setBanner", dashboardV2().getBanners());
        SliderView slider = activity.findViewById(R.id.imageSlider);
        ViewPager pager = (ViewPager) slider.getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, pager.getCurrentItem());
    }

    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStoryOpenedFromTheDashboardShowsItsPagesAndMovesOn() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        feed(mainDash(dashboard), "setupStory", dashboardV2().getStories_list());
        RecyclerView stories = dashboard.findViewById(R.id.stories_recyclerView);
        stories.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        stories.layout(0, 0, 480, 200);
        stories.getChildAt(0).performClick();
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), opened.getComponent().getClassName());
        ArrayList<StoryUser> users = opened.getParcelableArrayListExtra("user_list");
        assertEquals("Exam Tips", users.get(0).getUsername());

        StoryActivity story = Robolectric.buildActivity(StoryActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StoryDisplayFragment page = (StoryDisplayFragment) story.getSupportFragmentManager().getFragments().get(0);
        View root = page.requireView();
        assertEquals("Exam Tips", ((TextView) root.findViewById(R.id.story_display_nick)).getText().toString());
        // The image story runs its 5 s while the screen settles (its progress animation is run to the end), then the
        // video story follows.
        ViewGroup bars = root.findViewById(R.id.story_display_progress_layout);
        assertEquals(2, bars.getChildCount());
        assertEquals(100, ((ProgressBar) bars.getChildAt(0)).getProgress());
        assertEquals(View.GONE, root.findViewById(R.id.story_display_image).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.story_display_video).getVisibility());

        View touch = root.findViewById(R.id.story_display_touch);
        tap(touch, touch.getWidth() - 1);
        assertTrue(story.isFinishing()); // past the last story of the last user the screen closes
    }
}
