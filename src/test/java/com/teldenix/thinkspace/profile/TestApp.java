package com.teldenix.thinkspace.profile;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.activity.StartActivity;
import com.teldenix.thinkspace.preference.PrefConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * The program under test: the stand-in server the app is pointed at, a login as the app's login
 * screen stores it, and StartActivity with its navigation; helpers wait for, read and click the
 * screen on top.
 */
public final class TestApp {
    public final ApiServer server = ApiServer.start(0);
    public final PrefConfig prefs = new PrefConfig(RuntimeEnvironment.getApplication());
    public StartActivity activity;
    public NavController nav;

    public TestApp() {
        System.setProperty("thinkspace.api.url", server.baseUrl());
    }

    public void stop() {
        server.stop();
    }

    /** A POST to the server, as the app's Retrofit calls send it. */
    public JsonObject post(String path, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Logs in (login-to-score, then user-profile) and stores the session as the login screen does. */
    public void login(String email, String password) throws Exception {
        JsonObject reply = post("login-to-score", "{\"abc\":\"" + email + "\",\"xyz\":\"" + password + "\"}");
        prefs.writeUser(reply.get("user").getAsString());
        prefs.writeUnique_id(reply.get("unique_id").getAsString());
        JsonObject data = profile();
        prefs.writeUserArray(data.toString());
        prefs.writeUserName(data.get("u1").getAsString());
        prefs.writeUserEmail(data.get("u3").getAsString());
    }

    /** The signed-in user's profile as the server holds it. */
    public JsonObject profile() throws Exception {
        return post("user-profile", "{\"dfg\":\"" + prefs.readUser() + "\",\"hjk\":\"" + prefs.readUnique_id() + "\"}")
                .getAsJsonObject("data");
    }

    /** Launches StartActivity. */
    public NavController launch() {
        var controller = Robolectric.buildActivity(StartActivity.class);
        activity = controller.setup().get();
        idle();
        nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.start_nav_host_fragment)).getNavController();
        return nav;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; server replies arrive on other threads. */
    public void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            View decor = activity.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 480, 800);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the destination is current and its screen is shown. */
    public void awaitDestination(int id) {
        await(() -> nav.getCurrentDestination() != null && nav.getCurrentDestination().getId() == id
                && screen() != null && screen().getView() != null
                && screen().getClass().getName().equals(((FragmentNavigator.Destination) nav.getCurrentDestination()).getClassName()));
    }

    /** Taps an item of the activity's action bar once it shows there, checking that the screen starts below the bar. */
    public void tapOnBar(int itemId) {
        View bar = activity.findViewById(R.id.start_toolbar);
        await(() -> bar.findViewById(itemId) != null && bar.findViewById(itemId).isShown());
        View item = bar.findViewById(itemId);
        int[] itemAt = new int[2];
        int[] screenAt = new int[2];
        item.getLocationInWindow(itemAt);
        screen().requireView().getLocationInWindow(screenAt);
        assertTrue("the screen starts below the bar", screenAt[1] >= itemAt[1] + item.getHeight());
        item.performClick();
        idle();
    }

    /** The screen on top of the navigation host. */
    public Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.start_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public <T extends View> T view(int id) {
        return screen().requireView().findViewById(id);
    }

    /** Every text the screen on top shows, one per line. */
    public String texts() {
        StringBuilder out = new StringBuilder();
        collect(screen().requireView(), out);
        return out.toString();
    }

    /** The message of the snackbar on screen, or "". */
    public String snackbar() {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? "" : String.valueOf(text.getText());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Writes the window as target/screens-misc/name.png (for looking at a screen). */
    public void save(String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens-misc");
        dir.mkdirs();
        try (FileOutputStream png = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
