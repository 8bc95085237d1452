/*
 * Sets up the app for exam tests: the constructor starts an ApiServer, points the app at it, logs
 * in through the app's own Api, and writes to PrefConfig what the login screen and dashboard would
 * write. After that, launch builds StartActivity and keeps its NavController, open navigates and
 * idles, and text, row and find locate views by exact visible text. The call order is constructor,
 * launch, then the rest, since nav and activity are null before launch. close must run last to
 * stop the activity and the server.
 */
package com.teldenix.thinkspace.exam;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.activity.StartActivity;
import com.teldenix.thinkspace.api.Api;
import com.teldenix.thinkspace.api.ApiClient;
import com.teldenix.thinkspace.model.login.Login;
import com.teldenix.thinkspace.model.userprofile.UserProfile;
import com.google.gson.Gson;
import com.teldenix.thinkspace.preference.PrefConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** The app against the stand-in server, signed in as the seed user who owns package 11. */
final class ExamRun {
    /**
     * Field initializers run before the constructor body, so the server exists when its URL is
     * published.
     */
    final ApiServer server = ApiServer.start(0);
    final PrefConfig prefs = new PrefConfig(RuntimeEnvironment.getApplication());
    final Api api;
    ActivityController<StartActivity> activity;
    NavController nav;

    /** Signs in as the login screen does and picks the package as the dashboard does ("4" = demo). */
    ExamRun(String packageType) throws Exception {
        // The property is set before ApiClient builds its client on the next line.
        System.setProperty("thinkspace.api.url", server.baseUrl());
        api = ApiClient.getApiClient().create(Api.class);
        // execute is synchronous on the test thread; an error reply gives a null body and the next
        // line throws.
        Login login = api.user_login(new Login("asha@example.com", "asha123")).execute().body();
        prefs.writeUser(login.getUser());
        prefs.writeUnique_id(login.getUnique_id());
        // Only the profile's data part is stored, as JSON.
        prefs.writeUserArray(new Gson().toJson(api.user_profile(new UserProfile(login.getUser(), login.getUnique_id())).execute().body().getData()));
        prefs.writePackage_id("11");
        // Package type "4" stores demo "1"; any other type stores "0".
        prefs.writeDemo(packageType.equals("4") ? "1" : "0");
    }

    /** StartActivity as launched. */
    NavController launch() {
        activity = Robolectric.buildActivity(StartActivity.class);
        // setup takes the activity through create, start and resume before the nav host is read.
        activity.setup();
        idle();
        nav = ((NavHostFragment) activity.get().getSupportFragmentManager()
                .findFragmentById(R.id.start_nav_host_fragment)).getNavController();
        return nav;
    }

    void open(int destination) {
        nav.navigate(destination);
        idle();
    }

    View root() {
        return activity.get().getWindow().getDecorView();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the server's answer has been handled. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop tries up to 500 times, sleeping 10 ms each time and idling between tries.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Unlike DashTest.await, this one asserts, so a condition first met on the final idle
        // still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    boolean atDestination(int id) {
        // A null current destination counts as not there.
        return nav.getCurrentDestination() != null && nav.getCurrentDestination().getId() == id;
    }

    /** The shown view with exactly this text. */
    View text(String text) {
        View found = find(root(), text);
        // find returns null when no visible view matches.
        assertTrue("no \"" + text + "\" on screen", found != null);
        return found;
    }

    /** The list row showing this text. */
    View row(String text) {
        return row(root(), text);
    }

    static View row(View in, String text) {
        View view = find(in, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    static View find(View view, String text) {
        // A view that is INVISIBLE or GONE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters only, so styled text matches its plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    void close() {
        // activity is null if launch never ran; otherwise it is paused, stopped and destroyed in
        // that order.
        if (activity != null) activity.pause().stop().destroy();
        server.stop();
    }
}
