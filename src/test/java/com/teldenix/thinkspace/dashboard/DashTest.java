package com.teldenix.thinkspace.dashboard;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.activity.StartActivity;
import com.teldenix.thinkspace.preference.PrefConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Shared steps of the dashboard tests: the stand-in server, a login through its API, the launcher activity. */
final class DashTest {
    private DashTest() {
    }

    static ApiServer startServer() {
        ApiServer server = ApiServer.start(0);
        System.setProperty("thinkspace.api.url", server.baseUrl());
        return server;
    }

    /** Logs in through the server's login-to-score and stores the user as the app's login does. */
    static void login(ApiServer server, String email, String password) throws Exception {
        String credentials = "{\"abc\":\"" + email + "\",\"xyz\":\"" + password + "\"}";
        JsonObject reply = post(server, "login-to-score", credentials);
        if ("1".equals(reply.get("result").getAsString())) { // an unverified account: verify the mobile with its OTP first
            String mobile = reply.get("mobile").getAsString();
            post(server, "verify-user-mobile", "{\"a\":\"" + mobile + "\",\"b\":\"" + server.lastOtp(mobile) + "\"}");
            reply = post(server, "login-to-score", credentials);
        }
        PrefConfig prefConfig = new PrefConfig(RuntimeEnvironment.getApplication());
        prefConfig.writeUser(reply.get("user").getAsString());
        prefConfig.writeUnique_id(reply.get("unique_id").getAsString());
        prefConfig.writeUserName(email.substring(0, email.indexOf('@')));
        // the profile, as the login screen stores it next
        JsonObject profile = post(server, "user-profile", "{\"dfg\":\"" + reply.get("user").getAsString() + "\",\"hjk\":\"" + reply.get("unique_id").getAsString() + "\"}");
        prefConfig.writeUserArray(profile.get("data").toString());
    }

    static JsonObject post(ApiServer server, String path, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts StartActivity. */
    static StartActivity launch() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class);
        StartActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static NavController nav(StartActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.start_nav_host_fragment)).getNavController();
    }

    /** The last fragment of that type in the nav host (a dialog destination sits above the screen under it). */
    static <T> T shown(StartActivity activity, Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.start_nav_host_fragment)
                .getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) found = type.cast(f);
        }
        return found;
    }

    /** Runs the main looper until the condition holds (server replies arrive on it), at most 10 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
