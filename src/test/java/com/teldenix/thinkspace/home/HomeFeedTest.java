/*
 * Tests the package home feed. Before each test it starts a local API server, publishes its URL in
 * a system property, reports a Wi-Fi network, starts Firebase, logs a user in and stores the
 * profile and package as the login screen and dashboard do. Each test then builds StartActivity,
 * moves from the dashboard to the feed and reads it, either by scrolling its list and collecting
 * the visible texts or by finding a text and clicking its nearest clickable ancestor. Navigation
 * checks poll the NavController and then return to the feed, so several tiles can be checked in
 * one test.
 */
package com.teldenix.thinkspace.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.Gson;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.activity.StartActivity;
import com.teldenix.thinkspace.api.Api;
import com.teldenix.thinkspace.api.ApiClient;
import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.teldenix.thinkspace.activity.story.StoryActivity;
import com.teldenix.thinkspace.fragments.navigation.home.ExamNavFragment;
import com.teldenix.thinkspace.fragments.navigation.home.HomeController;
import com.teldenix.thinkspace.fragments.navigation.home.LabelHomeEpoxyModel_;
import com.teldenix.thinkspace.model.home.HomeApi;
import com.teldenix.thinkspace.model.story.StoryUser;
import com.teldenix.thinkspace.model.authors.Authors;
import com.teldenix.thinkspace.model.choosepackage.ChoosePackage;
import com.teldenix.thinkspace.model.packages.Packages;
import com.teldenix.thinkspace.model.login.Login;
import com.teldenix.thinkspace.model.userprofile.UserProfile;
import com.teldenix.thinkspace.preference.PrefConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** The package home feed, opened as the dashboard opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    /**
     * Started on port 0, so the system picks a free port; the server's base URL is set as the
     * thinkspace.api.url property before any ApiClient call in logIn.
     */
    private ApiServer server;
    /**
     * The preferences the app reads, written by logIn, openPackage and demoOf, and read back by
     * the tests to check what the screens stored.
     */
    private PrefConfig prefs;
    /**
     * Set by openFeed; feed, texts, opened and the tests read them, so openFeed must run before
     * any of these.
     */
    private NavController nav;
    private StartActivity activity;

    @Before
    public void logIn() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("thinkspace.api.url", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // The shadow ConnectivityManager reports the active network as Wi-Fi, so code asking for
        // network capabilities sees a connection.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // Android starts the declared FirebaseInitProvider with the process; Robolectric leaves that to the test.
        FirebaseApp.clearInstancesForTest();
        // FirebaseApp keeps its instances in static state, so they are cleared before the provider
        // sets up the default app again for this test.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.teldenix.thinkspace.firebaseinitprovider");
        prefs = new PrefConfig(app);
        // As the login screen stores it (login-to-score, then user-profile).
        Api api = ApiClient.getApiClient().create(Api.class);
        Login login = api.user_login(new Login("asha@example.com", "asha123")).execute().body();
        prefs.writeUser(login.getUser());
        prefs.writeUnique_id(login.getUnique_id());
        UserProfile profile = api.user_profile(new UserProfile(login.getUser(), login.getUnique_id())).execute().body();
        prefs.writeUserArray(new Gson().toJson(profile.getData()));
        // Every test starts in package 11 with demo flag "0"; the demo tests switch to package 12
        // later through demoOf.
        openPackage("11", "Class 10 Science", "0");
    }

    @After
    public void stop() {
        server.stop();
        // the sockets of the feed's failed image and video loads are closed only when collected
        System.gc();
    }

    /** What the dashboard stores for the package the user taps (its authors included), before it opens the feed. */
    private void openPackage(String id, String name, String demo) throws Exception {
        // Package_id and PackagesDataId both get the same id, so a screen that later rewrites
        // PackagesDataId can be checked against it.
        prefs.writePackage_id(id);
        prefs.writePackageName(name);
        prefs.writePackagesDataId(id);
        prefs.writeDemo(demo);
        // Authors come from their own client; both the list and the response's result are stored.
        Authors.AuthorsResult authors = ApiClient.getApiClientAuthors().create(Api.class)
                .authors(new Authors.AuthorsPostData(prefs.readUser(), prefs.readUnique_id())).execute().body();
        prefs.writeAuthorsDataArray(new Gson().toJson(authors.getData()));
        prefs.writeAuthorsExsits(authors.getResult());
    }

    /**
     * Sets up StartActivity fully and idles the main looper so the start destination settles. It
     * then checks that this is the dashboard and navigates with the dashboard's own action. The
     * feed counts as ready once "Subjects" is among its texts, and the fragment returned is the
     * primary navigation fragment at that moment.
     */
    private ExamNavFragment openFeed() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class);
        activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.start_nav_host_fragment)).getNavController();
        assertEquals(R.id.dashboardV2Fragment, nav.getCurrentDestination().getId());
        nav.navigate(R.id.action_dashboardV2Fragment_to_navExamFragment);
        waitFor(() -> texts().contains("Subjects"));
        return feed();
    }

    /**
     * Returns null whenever the current destination is not the feed; texts treats that as an empty
     * feed, while shown expects a feed.
     */
    private ExamNavFragment feed() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.start_nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown instanceof ExamNavFragment ? (ExamNavFragment) shown : null;
    }

    /**
     * Polls up to 3000 times. Each pass runs 20 ms of main-looper time and sleeps 10 ms of real
     * time so background threads can finish, which is at most about 30 s real and 60 s looper
     * time. The final assertTrue turns a timeout into a failure instead of a silent return.
     */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The texts the feed shows, top to bottom, scrolling through its list. */
    private List<String> texts() {
        List<String> out = new ArrayList<>();
        ExamNavFragment feed = feed();
        if (feed == null || feed.getView() == null) return out;
        RecyclerView list = feed.getView().findViewById(R.id.exam_nav_frag_epoxy_recyclerView);
        // Starts at the top, then collects and scrolls half a screen at a time until the list
        // can't scroll down, capped at 40 passes. Since collect skips duplicates, texts seen on
        // overlapping screens appear once, in first-seen order, and the toolbar's texts come first
        // because the walk covers the whole fragment view.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 40; i++) {
            collect(feed.getView(), out);
            if (!list.canScrollVertically(1)) break;
            list.scrollBy(0, list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return out;
    }

    /**
     * A depth-first walk that stops at any view not VISIBLE, so everything under a GONE or
     * INVISIBLE parent is skipped; only non-empty texts not yet in the list are added.
     */
    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && !out.contains(((TextView) v).getText().toString())) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Scrolls from the top by half a screen, up to 40 times, returning the first match.
     * findViewsWithText matches case-insensitive substrings, so a longer text that contains the
     * searched one also counts. It searches only the RecyclerView, never the toolbar, and fails
     * with an AssertionError if the text never appears.
     */
    private View shown(String text) {
        ExamNavFragment feed = feed();
        RecyclerView list = feed.getView().findViewById(R.id.exam_nav_frag_epoxy_recyclerView);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 40; i++) {
            ArrayList<View> hits = new ArrayList<>();
            list.findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
            if (!hits.isEmpty()) return hits.get(0);
            list.scrollBy(0, list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("not shown: " + text);
    }

    /** Taps the card or row that holds the text. */
    private void tap(String text) {
        // The loop below climbs parents until one has a click listener and has no other stop, so
        // the text must sit inside a clickable view.
        View v = shown(text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFeedShowsWhatTheServerReturns() {
        openFeed();
        List<String> shown = texts();
        // toolbar: the package and its kind; buttons (six, then "More"), the psychometric card, stories,
        // featured and most viewed videos, testimonials, the share card and the package headers
        for (String s : new String[] {"Class 10 Science", "Premium", "Exam Tips", "Psychometric Test", "Live Exam",
                "Subjects", "Mock Tests", "Results", "Study Notes", "Video Lessons", "More", "Featured Videos",
                "How to use mock tests", "What our students say", "The mock tests helped me a lot. - Meera",
                "Most Viewed Videos", "Newton's laws", "Share with your friends and earn points",
                "Our Competitive Packages", "Psychometric Packages", "Class Based Packages"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // Live Classes, the seventh button, stays hidden until More is tapped, and Engineering
        // Entrance Maths shows only once its package header is expanded.
        assertFalse(shown.contains("Live Classes"));
        assertFalse(shown.contains("Engineering Entrance Maths"));
    }

    /** Waits for the destination, checks it, and comes back to the feed. */
    private Bundle opened(int destination) {
        waitFor(() -> nav.getCurrentDestination().getId() == destination);
        // The arguments are read before popping, while the back-stack entry still exists.
        Bundle args = nav.getCurrentBackStackEntry().getArguments();
        nav.popBackStack();
        // Waiting for Subjects again ensures the feed is back and rendered before the next tap.
        waitFor(() -> texts().contains("Subjects"));
        return args;
    }

    @Test
    public void eachTileCallsItsEndpointAndOpensItsScreen() {
        openFeed();
        tap("Subjects");
        // The subjects button passes no type argument, and the subject list it fetched is left in
        // preferences.
        assertEquals(null, opened(R.id.subjectsNavFragment).getString("type"));
        assertTrue(prefs.readSubjectArray().contains("Physics"));
        tap("Mock Tests");
        opened(R.id.mocksNavFragment);
        tap("Live Exam");
        opened(R.id.listLiveExamFragment);
        // Live Exam stores the schedule the list screen reads.
        assertTrue(prefs.readLiveExamScheduleList().contains("Weekly Live Test"));
        tap("Study Notes");
        opened(R.id.subjectsSmNavFragment);
        tap("Video Lessons");
        opened(R.id.subjectsSmVideosFragment);
        tap("Psychometric Test");
        // The psychometric list gets the server's JSON as a string argument, which must mention
        // exams.
        assertTrue(opened(R.id.psychometricListFragment).getString("json").contains("exams"));
        // the seventh button shows after "More"; its screen gets the class list and the meeting keys
        tap("More");
        // More becomes Collapse once the extra buttons show, which means Live Classes is now on
        // screen.
        waitFor(() -> texts().contains("Collapse"));
        tap("Live Classes");
        Bundle liveClass = opened(R.id.liveClassListFragment);
        assertTrue(liveClass.getString("json").contains("Algebra Basics"));
        assertEquals("demo-meeting-sdk-key", liveClass.getString("sdkKey"));
        assertEquals("zoom.us", liveClass.getString("domain"));
    }

    @Test
    public void aTileWhoseEndpointHasNothingShowsTheServerStatusAndStays() {
        openFeed();
        tap("Results");
        // With no attempts, the results endpoint's status reaches the user as a toast, and
        // navigation stays on the feed.
        waitFor(() -> "You have not attended any exam yet".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.nav_exam_fragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void moreAndCollapseToggleTheButtonsAndAPackageHeaderItsPackages() {
        openFeed();
        tap("More");
        waitFor(() -> texts().contains("Live Classes"));
        tap("Collapse");
        waitFor(() -> !texts().contains("Live Classes") && texts().contains("More"));
        // The same header tapped twice first expands and then collapses its packages; texts runs
        // again on each poll because expanded rows may lie below the fold.
        tap("Our Competitive Packages");
        waitFor(() -> texts().contains("Engineering Entrance Maths"));
        tap("Our Competitive Packages");
        waitFor(() -> !texts().contains("Engineering Entrance Maths"));
    }

    @Test
    public void aPackageCardOpensItsDetails() {
        openFeed();
        tap("Class Based Packages");
        // shown searches only the list, so this taps the package card, not the toolbar title with
        // the same text.
        tap("Class 10 Science");
        opened(R.id.packageDetailsFragment);
        // After the details open, PackagesDataId still holds 11, the id openPackage stored.
        assertEquals("11", prefs.readPackagesDataId());
    }

    @Test
    public void inADemoPackageLockedButtonsAskForAnUpgradeAndUpgradeCallsNothing() throws Exception {
        // demoOf takes a free demo of package 12 on the server and stores it as the current
        // package with demo flag "1" before the feed opens.
        demoOf("12", "Engineering Entrance Maths");
        openFeed();
        // The demo package's feed shows Upgrade.
        assertTrue(texts().contains("Upgrade"));
        tap("Live Exam");
        // A locked button shows this toast and does not navigate.
        assertEquals("Upgrade the package to continue.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.nav_exam_fragment, nav.getCurrentDestination().getId());
        // its handler sends buy-package only for a demo flag compared with a literal the code hides
        feed().getView().findViewById(R.id.exam_nav_frag_toolbar_package_type_txt).performClick();
        // One second of looper time lets anything the handler posted run before the destination is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.id.nav_exam_fragment, nav.getCurrentDestination().getId());
        // free buttons still open
        tap("Subjects");
        opened(R.id.subjectsNavFragment);
    }

    @Test
    public void buyingTheDemoPackageGoesToPaymentUnpaid() throws Exception {
        demoOf("12", "Engineering Entrance Maths");
        ExamNavFragment feed = openFeed();
        // Called on the view model directly; the test expects it to store the package's details
        // and id and then move to the payment choice.
        feed.getViewModel().fetchPackage();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.choosePaymentFragment);
        assertEquals("12", prefs.readPackagesDataId());
        assertTrue(prefs.readPackagesDetails().contains("Engineering Entrance Maths"));
    }

    /** A free demo of the package, taken and chosen as the app's package screens do. */
    private void demoOf(String id, String name) throws Exception {
        // Three clients are used in turn: the demo-pack client for buy-free-demo, which must
        // answer "1", the choose-package client, and then the authors client through openPackage.
        Api api = ApiClient.getApiClientDemoPack().create(Api.class);
        assertEquals("1", api.buy_free_demo(new Packages.DemoPackPostData(prefs.readUser(), id, prefs.readUnique_id()))
                .execute().body().getResult());
        ApiClient.getApiClientChoosePackage().create(Api.class)
                .choose_package(new ChoosePackage(prefs.readUser(), prefs.readUnique_id(), id)).execute();
        openPackage(id, name, "1");
    }

    @Test
    public void theShareCardSharesTheMessageAndLink() {
        openFeed();
        tap("Share with your friends and earn points");
        // The share card starts a chooser; the send intent with the message and link is its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Dynamic Links can't shorten here (no Play services), so the server's link goes out
        assertEquals("Learn with me on ThinkSpace!\n\nhttps://example.com/app?register=TS1001",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aFeaturedVideoOpensTheVideoScreen() {
        openFeed();
        tap("How to use mock tests");
        Bundle args = opened(R.id.homeVideoFragment);
        assertTrue(args.getString("json").contains("https://videos.example.com/intro.mp4"));
        // The video screen gets the video list as JSON plus the id "1" of the tapped video.
        assertEquals("1", args.getString("id"));
    }

    @Test
    public void aStoryOpensTheStoriesAndTheBellTheNotifications() {
        openFeed();
        tap("Exam Tips");
        Intent story = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), story.getComponent().getClassName());
        // Tapping the first story opens StoryActivity at page 0, with the story users passed as a
        // parcelable list.
        assertEquals(0, story.getIntExtra("page_pos", -1));
        ArrayList<StoryUser> users = story.getParcelableArrayListExtra("user_list");
        assertEquals("Exam Tips", users.get(0).getUsername());
        // The bell sits in the toolbar, outside the list, so it is clicked directly instead of
        // through tap.
        feed().getView().findViewById(R.id.exam_nav_frag_toolbar_notification_img).performClick();
        opened(R.id.notificationNavFragment);
    }

    @Test
    public void aSectionWithoutItemsShowsNeitherItsLabelNorItsCarousel() {
        ExamNavFragment feed = openFeed();
        // A new HomeController bound to the live feed is given lists directly, without the server:
        // an empty testimonial list and one video.
        HomeController controller = new HomeController(feed);
        controller.setTestimonialText("What our students say");
        controller.setTestimonialList(Collections.emptyList());
        controller.setVideoList(Collections.singletonList(new HomeApi.VideoHome("1", null, null, "A video", "", null,
                "1", null, null, false, false)));
        // The adapter fills only after the controller builds its models, so its item count is
        // polled.
        waitFor(() -> controller.getAdapter().getItemCount() > 0);
        List<String> labels = new ArrayList<>();
        int carousels = 0;
        // With no testimonials, only the Featured Videos label and its one carousel are built,
        // even though a testimonial label text was set.
        for (EpoxyModel<?> model : controller.getAdapter().getCopyOfModels()) {
            if (model instanceof LabelHomeEpoxyModel_) labels.add(((LabelHomeEpoxyModel_) model).getLabel(activity).toString());
            if (model instanceof CarouselModel_) carousels++;
        }
        assertEquals(Collections.singletonList("Featured Videos"), labels);
        assertEquals(1, carousels);
    }
}
