package com.teldenix.thinkspace.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.activity.StartActivity;
import com.teldenix.thinkspace.preference.PrefConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Starts the stand-in server, points the app at it and launches StartActivity from its launcher
 * intent; helpers type into and click the views of the screen on top.
 */
@RunWith(RobolectricTestRunner.class)
// Firebase Messaging runs as the manifest registers it (with no Play services here it hands out no FCM token, and the
// login sends the app's "token missing"); only the Dynamic Links service's answer is stood in for.
@Config(shadows = FirebaseStandIns.ShadowFirebaseDynamicLinks.class, instrumentedPackages = "com.google.firebase.dynamiclinks")
public abstract class AuthTestBase {

    protected ApiServer server;
    protected PrefConfig prefs;
    protected StartActivity activity;
    protected NavController nav;
    /** Every destination shown since launch (screens such as the dashboards move on by themselves). */
    protected final List<Integer> reached = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("thinkspace.api.url", server.baseUrl());
        prefs = new PrefConfig(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Launches StartActivity. */
    protected NavController launch(Intent intent) {
        var controller = Robolectric.buildActivity(StartActivity.class, intent);
        activity = controller.setup().get();
        idle();
        nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.start_nav_host_fragment)).getNavController();
        reached.clear();
        nav.addOnDestinationChangedListener((navController, destination, arguments) -> reached.add(destination.getId()));
        return nav;
    }

    protected NavController launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper frame by frame (the clock advances and the window is drawn, which moves
     * scroll animations on) until the condition holds; server replies arrive on other threads.
     */
    protected void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            frame();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        if (activity != null) {
            View decor = activity.getWindow().getDecorView();
            decor.draw(new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Half a second of frames. */
    protected void settle() {
        for (int i = 0; i < 30; i++) frame();
    }

    protected void awaitDestination(int id) {
        await(() -> nav.getCurrentDestination() != null && nav.getCurrentDestination().getId() == id);
    }

    /** Waits until the destination has been shown (or is under the current one); its arguments. */
    protected Bundle awaitReached(int id) {
        await(() -> reached.contains(id) || nav.getCurrentBackStack().getValue().stream().anyMatch(e -> e.getDestination().getId() == id));
        return nav.getBackStackEntry(id).getArguments();
    }

    protected View screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.start_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    protected void type(int id, String text) {
        ((TextView) screen().findViewById(id)).setText(text);
    }

    protected void click(int id) {
        screen().findViewById(id).performClick();
        idle();
    }

    /** The message of the snackbar on screen, or null. */
    protected String snackbarText() {
        View text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    protected void awaitSnackbar(String message) {
        await(() -> message.equals(snackbarText()));
    }

    /** Opens the login screen the way a returning user gets there (onboarding already seen). */
    protected void openLogin() {
        prefs.savePrefsData();
        launch();
        assertEquals(R.id.startNavFragment, nav.getCurrentDestination().getId());
    }

    protected void logIn(String email, String password) {
        type(R.id.login_user_email_txt_abc, email);
        type(R.id.login_user_password_txt_xyc, password);
        click(R.id.user_login_btn);
    }
}
