/*
 * Supplies the header slider items for the bench menu screen. On each call it builds a fresh list
 * of three drawable-backed items, so the list the fragment receives is never empty.
 */
package com.teldenix.thinkspace.fragments.navigation.munbench;

import androidx.lifecycle.ViewModel;

import com.teldenix.thinkspace.model.slider.SliderItem;

import com.teldenix.thinkspace.R;

import java.util.ArrayList;
import java.util.List;

public final class MunBenchViewModel extends ViewModel {

    private List<SliderItem> bannerList = new ArrayList<>();

    public final List<SliderItem> getSliderList() {
        // The field is replaced rather than appended to, so repeated calls return three items, not
        // a growing list.
        bannerList = new ArrayList<>();
        bannerList.add(new SliderItem(R.drawable.mun_slider_1, null, false));
        bannerList.add(new SliderItem(R.drawable.mun_slider_2, null, false));
        bannerList.add(new SliderItem(R.drawable.mun_slider_3, null, false));
        return bannerList;
    }

}
