/*
 * Dashboard screen host. It inflates the activity_dashboard layout and, only on a fresh start,
 * puts a MainDashFragment into the dash_main_frameLayout container; that fragment then loads and
 * lays out the dashboard sections itself. The activity also carries a Gson instance and an
 * error-message string with public accessors, and the shown code never reads the message back.
 * Fragment placement goes through one helper, addFragment, which replaces a container's content in
 * a single transaction.
 */
package com.teldenix.thinkspace.activity.dashboard;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.activity.dashboard.fragments.main.MainDashFragment;
import com.teldenix.thinkspace.activity.dashboard.fragments.packages.UserPackagesFragment;
import com.teldenix.thinkspace.activity.dashboard.fragments.sliders.TopBannerFragment;
import com.teldenix.thinkspace.activity.dashboard.fragments.stories.StoriesFragment;
import com.teldenix.thinkspace.activity.dashboard.fragments.testimonial.TestimonialFragment;
import com.teldenix.thinkspace.activity.dashboard.fragments.testimonial.TestimonialFragment1;
import com.teldenix.thinkspace.activity.dashboard.fragments.testimonial.TestimonialFragment2;
import com.teldenix.thinkspace.activity.dashboard.fragments.trending.TrendingVideoFragment;
import com.teldenix.thinkspace.activity.dashboard.fragments.trending.TrendingVideoFragment1;
import com.teldenix.thinkspace.activity.dashboard.fragments.trending.TrendingVideoFragment2;

public final class DashboardActivity extends AppCompatActivity {
    /**
     * The MainDashFragment this activity places. It is built with the activity, so each new
     * activity instance gets a new fragment object.
     */
    private final MainDashFragment mainFragment = new MainDashFragment();

    private TopBannerFragment topBannerFragment = new TopBannerFragment();

    private StoriesFragment storiesFragment = new StoriesFragment();
    private UserPackagesFragment userPackageFragment = new UserPackagesFragment();

    private TrendingVideoFragment trendingVideoFragment = new TrendingVideoFragment();
    private TrendingVideoFragment1 trendingVideoFragment1 = new TrendingVideoFragment1();
    private TrendingVideoFragment2 trendingVideoFragment2 = new TrendingVideoFragment2();

    private TestimonialFragment testimonialFragment = new TestimonialFragment();
    private TestimonialFragment1 testimonialFragment1 = new TestimonialFragment1();
    private TestimonialFragment2 testimonialFragment2 = new TestimonialFragment2();

    private final Gson gson = new Gson();

    /**
     * Starts empty and changes only through setErrorMessage, which stores whatever it is given,
     * null included.
     */
    private String errorMessage = "";
    public final Gson getGson() {
        return this.gson;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Replaces whatever sits in the given container with the fragment. The bundle becomes the
     * fragment's arguments only when it is non-null, so passing null leaves any earlier arguments
     * in place.
     */
    private final void addFragment(int layoutResId, Fragment fragment, Bundle bundle) {
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        transaction.replace(layoutResId, fragment);
        // commitAllowingStateLoss does not throw when the activity's state has already been saved,
        // but such a change can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_dashboard);
        // On recreation the FragmentManager restores the fragment already in the container.
        // Replacing it again would swap in a fresh, empty instance.
        if (savedInstanceState == null) {
            addFragment(R.id.dash_main_frameLayout, this.mainFragment, null);
        }

    }

    public void _$_clearFindViewByIdCache() {
    }

}
