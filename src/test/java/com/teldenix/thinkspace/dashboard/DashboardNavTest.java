/*
 * Tests the "My packages" list and the package detail dashboard of StartActivity against a local
 * ApiServer that is started before each test and stopped after it. Each test first logs in through
 * DashTest, which fills the preferences with the user, unique id and profile. It then launches the
 * activity and drives its NavController. openMyPackages is the shared entry: it navigates to the
 * list, waits for the update dialog the server's version reply brings up, closes that dialog, and
 * returns the list's root once loading ends. RecyclerView rows only exist as children after a
 * measure and layout pass, so tests that read rows force one at 480 by 800 first.
 */
package com.teldenix.thinkspace.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.activity.StartActivity;
import com.teldenix.thinkspace.fragments.startnav.DashboardNavFragment;
import com.teldenix.thinkspace.fragments.startnav.DetailDashNavFragment;
import com.teldenix.thinkspace.preference.PrefConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** "My packages" (DashboardNavFragment) and the package detail dashboard, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DashboardNavTest {
    /**
     * Assigned in start and stopped in stop, so each test talks to its own server instance.
     */
    private ApiServer server;

    @Before
    public void start() {
        // startServer also sets the thinkspace.api.url system property to this server's base URL
        // before any test launches the app.
        server = DashTest.startServer();
    }

    @After
    public void stop() {
        // @After runs even when a test fails, so a failed test does not leave its server running.
        server.stop();
    }

    /** Opens My packages and closes the optional update the server offers (the app is 43, the server has 45). */
    private static View openMyPackages(StartActivity activity) throws InterruptedException {
        NavController nav = DashTest.nav(activity);
        nav.navigate(R.id.dashboardNavFragment);
        // The update dialog is pushed only after the version reply is handled on the main looper,
        // so navigating is not enough and await polls for it.
        DashTest.await(() -> nav.getCurrentDestination().getId() == R.id.updateDialogFragment);
        // await gives up silently after its time budget, so this assert is what fails a test whose
        // dialog never appeared.
        assertEquals(R.id.updateDialogFragment, nav.getCurrentDestination().getId());
        DialogFragment update = DashTest.shown(activity, DialogFragment.class);
        assertEquals("1.0.45", ((TextView) update.requireView().findViewById(R.id.frag_update_version_txt)).getText().toString());
        // The exit icon is visible only for an optional update, and the server offers one here, so
        // clicking it pops the dialog.
        update.requireView().findViewById(R.id.frag_update_exit_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.dashboardNavFragment, nav.getCurrentDestination().getId());
        View root = DashTest.shown(activity, DashboardNavFragment.class).requireView();
        // root is captured once so the lambda checks the same view; the progress bar turning GONE
        // marks the package reply as handled.
        DashTest.await(() -> root.findViewById(R.id.dash_nav_progressBar).getVisibility() == View.GONE);
        return root;
    }

    @Test
    public void myPackagesListsTheUsersPackagesAfterTheUpdateOffer() throws Exception {
        DashTest.login(server, "asha@example.com", "asha123");
        View root = openMyPackages(DashTest.launch());
        RecyclerView list = root.findViewById(R.id.dash_nav_recyclerView);
        // Exact 480 by 800 specs make RecyclerView create and attach its rows, so getChildAt(0) is
        // not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // This seed account owns exactly one package on the server.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Class 10 Science", ((TextView) row.findViewById(R.id.list_dash_package_name)).getText().toString());
        assertEquals("Class Based Package", ((TextView) row.findViewById(R.id.list_dash_package_type)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.dash_nav_empty_txt).getVisibility());
    }

    @Test
    public void anEmptyPackageListShowsTheNoPackagesText() throws Exception {
        // This account owns no packages, so only the adapter count and the empty text are checked
        // and no layout pass is needed.
        DashTest.login(server, "ravi@example.com", "ravi123");
        View root = openMyPackages(DashTest.launch());
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.dash_nav_recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.dash_nav_empty_txt).getVisibility());
    }

    @Test
    public void aPackageOpensItsDetailDashboardWhichContinuesToThePackageHome() throws Exception {
        DashTest.login(server, "asha@example.com", "asha123");
        StartActivity activity = DashTest.launch();
        NavController nav = DashTest.nav(activity);
        RecyclerView list = openMyPackages(activity).findViewById(R.id.dash_nav_recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Tapping the first row, the only package, navigates to its detail dashboard once the
        // server reply is handled.
        list.getChildAt(0).performClick();
        DashTest.await(() -> nav.getCurrentDestination().getId() == R.id.detailDashNavFragment);
        assertEquals(R.id.detailDashNavFragment, nav.getCurrentDestination().getId());
        View detail = DashTest.shown(activity, DetailDashNavFragment.class).requireView();
        // Both counts come from the server's data for package 11: two subjects and two mocks.
        assertEquals("2", ((TextView) detail.findViewById(R.id.detail_dash_subject_count_txt)).getText().toString());
        assertEquals("2", ((TextView) detail.findViewById(R.id.detail_dash_mocks_count_txt)).getText().toString());
        // The best-5 area shows its "none" text because this user has no results yet.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detail_dash_none_to_show_best5_txt).getVisibility());

        // Continuing moves to the exam navigation and stores the chosen package in the
        // preferences.
        detail.findViewById(R.id.detail_dash_continue_exam_frag_btn).performClick();
        DashTest.await(() -> nav.getCurrentDestination().getId() == R.id.nav_exam_fragment);
        assertEquals(R.id.nav_exam_fragment, nav.getCurrentDestination().getId());
        PrefConfig prefConfig = new PrefConfig(RuntimeEnvironment.getApplication());
        // "11" is the id of the package that was tapped.
        assertEquals("11", prefConfig.readPackage_id());
        assertEquals("1", prefConfig.readAuthorsExsits());
    }

    @Test
    public void theDashboardDialogOpensMyPackages() throws Exception {
        DashTest.login(server, "asha@example.com", "asha123");
        NavController nav = DashTest.nav(DashTest.launch());
        // The dashboard dialog moves on by itself, so the test waits until the current destination
        // is no longer the dialog.
        nav.navigate(R.id.dashboardDialogFragment);
        shadowOf(Looper.getMainLooper()).idle();
        DashTest.await(() -> nav.getCurrentDestination().getId() != R.id.dashboardDialogFragment);
        // getBackStackEntry throws when the destination is not on the back stack, so this passes
        // as long as My packages was pushed, even if another dialog now sits on top.
        assertEquals(R.id.dashboardNavFragment, nav.getBackStackEntry(R.id.dashboardNavFragment).getDestination().getId());
    }
}
