/*
 * Loads the dashboard content with one network request and lays it out as child fragments. When
 * the view is first created, fetchHomeData checks connectivity and posts a DashV2 request. On a
 * successful reply it hands each non-null section list to setBanner, setTestimonial, setMostVideo
 * or setupStory. Each of these turns its data into JSON with the shared Gson, stores it under the
 * key "json" in a Bundle and calls addFragment, which replaces a container in this fragment's
 * layout with one of the child fragments held in fields. Failures are not shown on screen; they
 * are recorded in errorMessage.
 */
package com.teldenix.thinkspace.activity.dashboard.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.AppHelpers;
import com.teldenix.thinkspace.model.slider.SliderItem;

import com.google.gson.Gson;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.activity.dashboard.fragments.packages.UserPackagesFragment;
import com.teldenix.thinkspace.activity.dashboard.fragments.sliders.TopBannerFragment;
import com.teldenix.thinkspace.activity.dashboard.fragments.stories.StoriesFragment;
import com.teldenix.thinkspace.activity.dashboard.fragments.testimonial.TestimonialFragment;
import com.teldenix.thinkspace.activity.dashboard.fragments.testimonial.TestimonialFragment1;
import com.teldenix.thinkspace.activity.dashboard.fragments.testimonial.TestimonialFragment2;
import com.teldenix.thinkspace.activity.dashboard.fragments.trending.TrendingVideoFragment;
import com.teldenix.thinkspace.activity.dashboard.fragments.trending.TrendingVideoFragment1;
import com.teldenix.thinkspace.activity.dashboard.fragments.trending.TrendingVideoFragment2;
import com.teldenix.thinkspace.api.Api;
import com.teldenix.thinkspace.api.ApiClient;
import com.teldenix.thinkspace.model.dashv2.DashV2Api;
import com.teldenix.thinkspace.model.home.HomeApi;
import com.teldenix.thinkspace.model.story.HomeStory;
import com.teldenix.thinkspace.model.story.Story;
import com.teldenix.thinkspace.model.story.StoryUser;
import com.teldenix.thinkspace.utils.UtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MainDashFragment extends Fragment {
    public static final Companion Companion;
    private MainDashViewModel viewModel;
    /**
     * The child fragments are created with this fragment and reused, so every placement puts these
     * same objects into their containers.
     */
    private final TopBannerFragment topBannerFragment = new TopBannerFragment();

    private final StoriesFragment storiesFragment = new StoriesFragment();

    private final UserPackagesFragment userPackageFragment = new UserPackagesFragment();

    private final TestimonialFragment testimonialFragment = new TestimonialFragment();
    private final TestimonialFragment1 testimonialFragment1 = new TestimonialFragment1();
    private final TestimonialFragment2 testimonialFragment2 = new TestimonialFragment2();
    private final TrendingVideoFragment trendingVideoFragment = new TrendingVideoFragment();
    private final TrendingVideoFragment1 trendingVideoFragment1 = new TrendingVideoFragment1();
    private final TrendingVideoFragment2 trendingVideoFragment2 = new TrendingVideoFragment2();
    private final Gson gson = new Gson();

    /**
     * Holds the most recent failure text, which is read through getErrorMessage.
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

    private final void addFragment(int layoutResId, Fragment fragment, Bundle bundle) {
        // The child manager keeps the sections inside this fragment's layout and ties them to its
        // lifecycle.
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        transaction.replace(layoutResId, fragment);
        // These commits run from a network callback that may arrive after the state has been
        // saved, when a plain commit would throw. The cost is that such a change can be lost on
        // restore.
        transaction.commitAllowingStateLoss();
    }

    private final void fetchHomeData() {
        // Without a network nothing is requested, and only the message is recorded.
        if (!UtilsKt.hasNetwork()) {
            this.setErrorMessage("Check Network Connectivity");
        } else {
            Api apiService = ApiClient.getApiClientDashV2().create(Api.class);
            // Both fields of the post data are sent as null.
            final Call<DashV2Api.DashV2Result> call = apiService.user_dash_v2(new DashV2Api.DashV2PostData(null, null));
            // enqueue runs the request off the main thread. Retrofit on Android delivers these
            // callbacks on the main thread, where the fragment transactions below can run.
            call.enqueue(new Callback<DashV2Api.DashV2Result>() {
                @Override
                public void onResponse(Call<DashV2Api.DashV2Result> call, Response<DashV2Api.DashV2Result> response) {
                    String message;
                    MainDashFragment fragment;
                    // A reply that comes after the screen has gone has nowhere to show.
                    if (MainDashFragment.this.getView() == null) {
                        return;
                    }
                    if (AppHelpers.checkCallSuccess(call, "call", response, "response")) {
                        DashV2Api.DashV2Result result = response.body();
                        // Only a result equal to the empty string counts as success. Any other
                        // result, a null result or a null body falls through to the error path
                        // below.
                        if (Intrinsics.areEqual(result != null ? result.getResult() : null, "")) {
                            // Each section is handled on its own, so a missing list skips only
                            // that section.
                            List<HomeApi.Banner> banners = response.body().getBanners();
                            if (banners != null) {
                                MainDashFragment.this.setBanner(banners);
                            }

                            List<HomeApi.Testimonial> testimonials = response.body().getTestimonials();
                            if (testimonials != null) {
                                MainDashFragment.this.setTestimonial(testimonials);
                            }

                            List<HomeApi.MostViewed> mostViewed = response.body().getMost_viewed_videos();
                            if (mostViewed != null) {
                                MainDashFragment.this.setMostVideo(mostViewed);
                            }

                            List<HomeStory.StoryList> stories = response.body().getStories_list();
                            // Stories must also be non-empty here. Banners and videos check for
                            // emptiness inside their setters, while testimonials are placed even
                            // when the list is empty.
                            if (stories != null && !stories.isEmpty()) {
                                MainDashFragment.this.setupStory(stories);
                            }

                            // Returning here skips setErrorMessage, so a message from an earlier
                            // failure stays in place after a successful load.
                            return;
                        }

                        fragment = MainDashFragment.this;
                        DashV2Api.DashV2Result body = response.body();
                        // String.valueOf turns a null body or null status into the text "null", so
                        // the message is never null.
                        message = String.valueOf(body != null ? body.getStatus() : null);
                    } else {
                        fragment = MainDashFragment.this;
                        message = "Something went wrong. Try again after sometime.";
                    }

                    fragment.setErrorMessage(message);
                }

                @Override
                public void onFailure(Call<DashV2Api.DashV2Result> call, Throwable t) {
                    // Runs when there is no HTTP reply to inspect, such as a connection failure or
                    // a body that cannot be converted. Nothing is placed here, so no view check is
                    // needed.
                    MainDashFragment.this.setErrorMessage("Something went wrong");
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Does nothing for an empty list, so the banner container keeps what it had.
     */
    private final void setBanner(List<HomeApi.Banner> list) {
        if (!list.isEmpty()) {
            List<SliderItem> sliderArrayList = new ArrayList<>();
            Iterator<HomeApi.Banner> iterator = list.iterator();

            while(iterator.hasNext()) {
                HomeApi.Banner item = iterator.next();
                // String.valueOf turns a missing image into the text "null" rather than a null
                // entry.
                sliderArrayList.add(new SliderItem(String.valueOf(item.getBanner_image())));
            }

            // The slider list is wrapped with a null second field before serialising, so the
            // banner fragment receives one JSON object rather than a bare array.
            HomeApi.BannerHome bannerHome = new HomeApi.BannerHome(sliderArrayList, null);
            Bundle args = new Bundle();
            args.putString("json", this.gson.toJson(bannerHome));
            this.addFragment(R.id.dash_slider_frameLayout, this.topBannerFragment, args);
        }

    }

    private final void setMostVideo(List<HomeApi.MostViewed> list) {
        if (!list.isEmpty()) {
            ArrayList<HomeApi.VideoHome> descHome = new ArrayList<>();
            Iterator<HomeApi.MostViewed> iterator = list.iterator();

            while(iterator.hasNext()) {
                HomeApi.MostViewed home = iterator.next();
                String description = home.getMost_viewed_video_description();
                String cleaned = null;
                String stripped;
                // Drop the text between angle brackets, then the empty brackets left behind
                if (description != null) {
                    // For example, "<b>Hi</b>" becomes "<>Hi<>" here and "Hi" after the second
                    // pass. A lone "<" with no closing ">" is left as it is, and because "." does
                    // not match line breaks, a bracketed span that crosses lines stays too.
                    stripped = new Regex("(?<=<)(.*?)(?=>)").replace(description, "");
                } else {
                    stripped = null;
                }

                if (stripped != null) {
                    cleaned = new Regex("<>").replace(stripped, "");
                }

                // The first test is always true, so locked is true unless is_locked is exactly
                // false: true gives true, false gives false, and null gives true.
                boolean locked = Intrinsics.areEqual("", "") && !Intrinsics.areEqual(home.is_locked(), false);
                // For these entries the fifth argument is always the empty string and the tenth is
                // always true.
                HomeApi.VideoHome videoHome = new HomeApi.VideoHome(home.getMost_viewed_video_id(), home.getMost_viewed_video_url(), home.getMost_viewed_video_thumbnail(), home.getMost_viewed_video_name(), "", cleaned, home.getMost_viewed_video_type_id(), home.getMost_viewed_video_vimeo_id(), home.getMost_viewed_video_type_name(), true, locked);
                descHome.add(videoHome);
            }

            Bundle args = new Bundle();
            args.putString("json", this.gson.toJson(descHome));
            // The same Bundle object becomes the arguments of all three trending fragments, so
            // they all receive the same JSON list.
            this.addFragment(R.id.dash_trending_video_frameLayout, this.trendingVideoFragment, args);
            this.addFragment(R.id.dash_trending_video_frameLayout_1, this.trendingVideoFragment1, args);
            this.addFragment(R.id.dash_trending_video_frameLayout_2, this.trendingVideoFragment2, args);
        }

    }

    /**
     * There is no emptiness check, so an empty list still places all three testimonial fragments
     * with "[]" as their JSON.
     */
    private final void setTestimonial(List<HomeApi.Testimonial> list) {
        Bundle args = new Bundle();
        args.putString("json", this.gson.toJson(list));
        this.addFragment(R.id.dash_testimonial_frameLayout, this.testimonialFragment, args);
        this.addFragment(R.id.dash_testimonial_frameLayout_1, this.testimonialFragment1, args);
        this.addFragment(R.id.dash_testimonial_frameLayout_2, this.testimonialFragment2, args);
    }

    private final void setupStory(List<HomeStory.StoryList> stories) {
        ArrayList<StoryUser> userArray = new ArrayList<>();
        // Counts only the stories that have items
        int index = 0;

        // Worked example: stories with 2, 0 and 1 items give two StoryUser entries with ids "0"
        // and "1". The empty story is dropped and does not use up an id.
        for (HomeStory.StoryList item : stories) {
            List<HomeStory.StoryItem> storyItems = item.getItem_type();
            if (storyItems != null && !storyItems.isEmpty()) {
                ArrayList<Story> stateArrayList = new ArrayList<>();
                int size = storyItems.size();
                for (int position = 0; position < size; position++) {
                    // Each item becomes a Story made of its URL and type, with null values turned
                    // into the text "null".
                    stateArrayList.add(new Story(String.valueOf(storyItems.get(position).getItem_url()),
                            String.valueOf(storyItems.get(position).getItem_type())));
                }

                userArray.add(new StoryUser(String.valueOf(item.getStory_name()), String.valueOf(item.getStory_image()),
                        stateArrayList, String.valueOf(index)));
                index++;
            }
        }

        // The stories fragment is placed even when every story was dropped, in which case its JSON
        // is "[]".
        Bundle args = new Bundle();
        args.putString("json", this.gson.toJson(userArray));
        this.addFragment(R.id.dash_stories_frameLayout, this.storiesFragment, args);
    }

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model survives configuration changes.
        ViewModel model = new ViewModelProvider(this).get(MainDashViewModel.class);
        this.viewModel = (MainDashViewModel) model;
        View root = inflater.inflate(R.layout.main_dash_fragment, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A restored fragment skips the fetch. The FragmentManager restores the child fragments
        // together with their saved arguments, so the data is not requested again.
        if (savedInstanceState == null) {
            this.fetchHomeData();
        }

    }

    static {
        Companion = new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns a new fragment with no arguments, which loads its own data once its view exists.
         */
        public final MainDashFragment newInstance() {
            return new MainDashFragment();
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
