package com.teldenix.thinkspace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;


import com.teldenix.thinkspace.activity.StartActivity;
import com.teldenix.thinkspace.preference.PrefConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static NavController launch() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class);
        StartActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.start_nav_host_fragment);
        return host.getNavController();
    }

    @Test
    public void launcherOpensStartActivityAndANewUserSeesTheIntro() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        assertEquals(StartActivity.class.getName(), found.get(0).activityInfo.name);

        assertEquals(R.id.introVideoFragment, launch().getCurrentDestination().getId());
    }

    @Test
    public void aSignedInUserGoesToTheDashboard() {
        PrefConfig prefConfig = new PrefConfig(RuntimeEnvironment.getApplication());
        prefConfig.writeUser("17");
        prefConfig.writeUnique_id("u-17");
        assertEquals(R.id.dashboardV2Fragment, launch().getCurrentDestination().getId());
    }
}
