/*
 * Inflates banner_new_layout into a vertical layout and drives its image slider from a
 * HomeApi.BannerHome. setBanner builds a SliderAdapter from the banner's items, then reconfigures
 * and restarts auto-cycling. It also installs an indicator click handler that forwards the clicked
 * position to the banner's HomeCallbacks.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.teldenix.thinkspace.model.slider.SliderItem;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.adapter.SliderAdapter;
import com.teldenix.thinkspace.model.home.HomeApi;
import com.smarteist.autoimageslider.SliderView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NewBannerViewEpoxy extends LinearLayoutCompat {
    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Assigned in the three-argument constructor, which every other constructor reaches first.
     */
    private SliderView sliderView;

    public final void setBanner(com.teldenix.thinkspace.model.home.HomeApi.BannerHome banner) {
        // With a null banner or a null item list, the current adapter and cycling are left as they
        // are.
        if (banner != null) {
            List<SliderItem> items = banner.getItem();
            if (items != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                SliderAdapter sliderAdapter = new SliderAdapter(items, context);
                sliderView.setSliderAdapter(sliderAdapter);
                // Cycling is stopped before the adapter and animations are reconfigured, then
                // restarted with a three-second interval.
                sliderView.stopAutoCycle();
                sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
                sliderView.setAutoCycleDirection(0);
                sliderView.setIndicatorSelectedColor(Color.WHITE);
                sliderView.setIndicatorUnselectedColor(Color.GRAY);
                sliderView.setScrollTimeInSec(3);
                sliderView.setAutoCycle(true);
                sliderView.startAutoCycle();
            }
        }
        // Installed even when banner is null; the banner and its listener are checked on each
        // click, so a click with no callbacks does nothing.
        sliderView.setOnIndicatorClickListener((pos) -> {
            if (banner != null) {
                HomeController.HomeCallbacks callbacks = banner.getListener();
                if (callbacks != null) {
                    callbacks.onBannerClick(pos);
                }
            }
        });
    }

    public NewBannerViewEpoxy(Context context) {
        // Mask 6 sets bits 2 and 4, so attributeSet becomes null and the style int becomes 0.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public NewBannerViewEpoxy(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributeSet and defaults only the style int to 0.
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public NewBannerViewEpoxy(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(LinearLayoutCompat.VERTICAL);
        // Inflates into this view itself, so the slider becomes a child of this layout.
        inflate(context, R.layout.banner_new_layout, this);
        View findViewById = findViewById(R.id.imageSlider);
        Intrinsics.checkNotNullExpressionValue(findViewById, "imageSlider");
        sliderView = (SliderView) findViewById;
    }

    public NewBannerViewEpoxy(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 replaces attributeSet with null and bit 4 replaces i with 0; other bits have no
        // effect.
        this(context, (i2 & 2) != 0 ? (AttributeSet) null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
