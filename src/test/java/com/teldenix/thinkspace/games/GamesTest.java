/*
 * Exercises the games and bench screens on a TestApp that is launched before each test and stopped
 * after it. One test passes the dashboard's games_list to the games list, taps the first game and
 * builds GameActivity from the launched intent to check the URL it loads. Another shows that an
 * error on a sub-resource request keeps the game page loaded. The last opens a bench card from the
 * drawer menu and checks the image argument passed on.
 */
package com.teldenix.thinkspace.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.activity.GameActivity;
import com.teldenix.thinkspace.activity.GameActivityArgs;
import com.teldenix.thinkspace.fragments.navigation.munbench.image.MunImageFragmentArgs;
import com.teldenix.thinkspace.profile.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    private TestApp app;

    @Before
    public void start() {
        app = new TestApp();
        app.launch();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void aGameFromTheDashboardsListPlaysInTheGameScreen() throws Exception {
        Bundle args = new Bundle();
        // The list screen takes its games as a JSON string argument, so the games_list array of
        // the dashboard-v2 response is serialised into the bundle.
        args.putString("json", app.post("dashboard-v2", "{}").getAsJsonArray("games_list").toString());
        app.nav.navigate(R.id.gamesListFragment, args);
        app.awaitDestination(R.id.gamesListFragment);
        assertEquals("Equation Quest\n", app.texts());

        RecyclerView list = app.view(R.id.games_list_recyclerView);
        list.getChildAt(0).performClick();
        // The click starts an activity instead of navigating; Robolectric records that intent
        // without running it.
        Intent started = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());

        // The recorded intent is used to build and set up GameActivity, so the activity sees
        // exactly the extras the list put in.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, started).setup().get();
        assertEquals("https://games.example.com/equations", shadowOf((WebView) game.findViewById(R.id.game_webView)).getLastLoadedUrl());
    }

    @Test
    public void aFailedPartOfTheGameLeavesTheGameOnScreen() {
        // GameActivityArgs builds the extras bundle the activity reads, so the game screen can be
        // started here without the list.
        Intent intent = new Intent(app.activity, GameActivity.class).putExtras(new GameActivityArgs("https://games.example.com/equations").toBundle());
        WebView web = Robolectric.buildActivity(GameActivity.class, intent).setup().get().findViewById(R.id.game_webView);
        // A request for an image that is not the main frame: only a sub-resource of the page
        // fails.
        WebResourceRequest image = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://games.example.com/sprites.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        // The error argument is null; the client's handler is called directly, as the WebView
        // would for this request.
        shadowOf(web).getWebViewClient().onReceivedError(web, image, null);
        // The page stays on the game URL and no replacement HTML was loaded with a base URL.
        assertEquals("https://games.example.com/equations", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(web).getLastLoadDataWithBaseURL());
    }

    @Test
    public void aMunBenchCardOpensItsImage() {
        NavigationView menu = app.activity.findViewById(R.id.start_nav_view);
        // The drawer item is triggered through its menu action rather than by clicking the item's
        // view.
        menu.getMenu().performIdentifierAction(R.id.munBenchFragment, 0);
        app.awaitDestination(R.id.munBenchFragment);

        app.view(R.id.mun_bench_card_2).performClick();
        app.awaitDestination(R.id.munImageFragment);
        // The image screen gets the drawable resource as a navigation argument; card 2 passes
        // mun_img_5.
        assertEquals(R.drawable.mun_img_5, MunImageFragmentArgs.fromBundle(app.screen().requireArguments()).getDrawable());
    }
}
