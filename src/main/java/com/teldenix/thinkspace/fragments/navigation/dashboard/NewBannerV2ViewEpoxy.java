/*
 * A vertical linear layout that inflates the banner layout and shows banner items in an
 * auto-cycling image slider. The constructors find the slider once, and setBanner later reuses it.
 * setBanner builds a SliderAdapter from the banner's items, sets the transition, the indicator
 * style and a three-second cycle, then sends indicator clicks to the banner's listener.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.teldenix.thinkspace.model.slider.SliderItem;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.adapter.SliderAdapter;
import com.teldenix.thinkspace.fragments.navigation.home.HomeController;
import com.teldenix.thinkspace.model.home.HomeApi;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.List;

public final class NewBannerV2ViewEpoxy extends LinearLayoutCompat {
    private SliderView sliderView;
    /*Class Constructers*/
    public NewBannerV2ViewEpoxy(@NonNull Context context) {
        // The one- and two-argument constructors chain to the three-argument one, so the inflate
        // and lookup happen only there.
        this(context, null);
    }

    public NewBannerV2ViewEpoxy(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewBannerV2ViewEpoxy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set orientation of view vertical
        setOrientation(LinearLayoutCompat.VERTICAL);
        // Inflate view


        inflate(context, R.layout.banner_new_layout, this);
        SliderView imageSlider = findViewById(R.id.imageSlider);
        // Cached for setBanner, which assumes the inflated layout contains this id.
        this.sliderView = imageSlider;

    }

    public final void setBanner(HomeApi.BannerHome banner) {
        // banner not null
        if(banner != null) {
            // Get list of banner items
            List<SliderItem> bannerItems = banner.getItem();

            // If the banner or its item list is null, the slider keeps its old state, but the
            // click listener below is still installed.
            if(bannerItems != null) {
                // init adapter and add banner list
                SliderAdapter sliderAdapter = new SliderAdapter(bannerItems,getContext());
                // Configure the SliderView
                SliderView slider = sliderView;
                slider.setSliderAdapter(sliderAdapter);

                // Cycling stops before the slider is set up and restarts at the end, so slides
                // never advance while it is being reconfigured.
                slider.stopAutoCycle();

                slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                slider.setIndicatorAnimation(IndicatorAnimationType.WORM);
                slider.setAutoCycleDirection(0);
                // indicator color
                slider.setIndicatorSelectedColor(Color.WHITE);

                slider.setIndicatorUnselectedColor(Color.GRAY);

                // With auto-cycling on, the slides advance every 3 seconds.
                slider.setScrollTimeInSec(3);
                // auto cycle
                slider.setAutoCycle(true);

                slider.startAutoCycle();
            }
        }
        // Forward indicator clicks to the listener
        sliderView.setOnIndicatorClickListener(position -> {
            // The lambda captures banner, and the listener is installed even when banner is null,
            // so the null check is needed here too.
            if(banner != null) {
                HomeController.HomeCallbacks listener = banner.getListener();

                if(listener != null)
                    listener.onBannerClick(position);
            }
        });
    }
}
