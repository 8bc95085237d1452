/*
 * Displays a banner carousel. The "json" bundle argument is parsed by Gson into a
 * HomeApi.BannerHome, and its items feed a SliderAdapter on the imageSlider SliderView.
 * onCreateView must inflate top_banner_fragment first, because onViewCreated looks the slider up
 * in that view. When the argument is missing, parses to null, or has no item list, the slider is
 * left without an adapter.
 */
package com.teldenix.thinkspace.activity.dashboard.fragments.sliders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.teldenix.thinkspace.model.slider.SliderItem;

import com.google.gson.Gson;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.adapter.SliderAdapter;
import com.teldenix.thinkspace.model.home.HomeApi;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.List;

public final class TopBannerFragment extends Fragment {
    public static final Companion Companion = new Companion();
    /**
     * Assigned in onViewCreated, and the cast there assumes imageSlider in the layout is a
     * SliderView.
     */
    private SliderView sliderView;
    private TopBannerViewModel viewModel;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns an instance with no arguments. onViewCreated then finds no "json" key and leaves
         * the slider empty unless the caller sets arguments before the view is created.
         */
        public final TopBannerFragment newInstance() {
            return new TopBannerFragment();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View viewById = view.findViewById(R.id.imageSlider);
        this.sliderView = (SliderView) viewById;
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("json")) {
            // String.valueOf turns a null value into the text "null", which Gson parses to null,
            // so the banner_data check below covers a null argument.
            String string = String.valueOf(arguments.getString("json"));
            // The TypeToken subclass supplies the target type. Malformed JSON makes Gson throw
            // rather than return null.
            Object objFromJson = new Gson().fromJson(string, new TopBannerFragment$onViewCreated$$inlined$fromJson$1().getType());
            HomeApi.BannerHome banner_data = (HomeApi.BannerHome) objFromJson;
            if (banner_data != null) {
                List<SliderItem> allItem = banner_data.getItem();
                if (allItem != null) {
                    Context contextRequireContext = requireContext();
                    SliderAdapter sliderAdapter = new SliderAdapter(allItem, contextRequireContext);
                    SliderView sliderView = this.sliderView;
                    sliderView.setSliderAdapter(sliderAdapter);
                    // Cycling is halted before the slider is reconfigured. It restarts at the end,
                    // after the 3 second interval and the auto-cycle flag are set.
                    sliderView.stopAutoCycle();
                    sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
                    sliderView.setAutoCycleDirection(0);
                    sliderView.setIndicatorSelectedColor(-1);
                    sliderView.setIndicatorUnselectedColor(-7829368);
                    sliderView.setScrollTimeInSec(3);
                    sliderView.setAutoCycle(true);
                    sliderView.startAutoCycle();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewModel viewModelProvider = new ViewModelProvider(this).get(TopBannerViewModel.class);
        this.viewModel = (TopBannerViewModel) viewModelProvider;
        return inflater.inflate(R.layout.top_banner_fragment, container, false);
    }
}
