/*
 * Builds a menu screen of five cards and a header image slider. Each card opens the image screen
 * through the navigation controller, passing the drawable for that card. The slider is filled from
 * the view model's item list and auto-scrolls. If that list is empty, the slider's container is
 * hidden. All wiring happens in onViewCreated, after the layout exists.
 */
package com.teldenix.thinkspace.fragments.navigation.munbench;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.teldenix.thinkspace.model.slider.SliderItem;

import com.google.android.material.card.MaterialCardView;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.adapter.SliderAdapter;
import com.teldenix.thinkspace.utils.UtilsKt;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class MunBenchFragment extends Fragment {

    /**
     * Obtained in onCreateView, before onViewCreated reads the slider items from it.
     */
    private MunBenchViewModel viewModel;
    /**
     * Looked up once in onViewCreated and captured by every card's click listener.
     */
    private NavController navController;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(MunBenchViewModel.class);
        return inflater.inflate(R.layout.mun_bench_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = FragmentKt.findNavController(this);
        // Each card is optional in the layout: a missing id yields null and that card simply gets
        // no listener.
        MaterialCardView card_1 = getView() == null ? null : getView().findViewById(R.id.mun_bench_card_1);
        if(card_1 != null) {
            card_1.setOnClickListener(view1 -> {
                // The argument is the drawable resource id the image screen receives; card 1
                // passes mun_img_1, while cards 2 to 5 pass mun_img_5, 4, 3 and 2 in that order.
                NavDirections action = MunBenchFragmentDirections.Companion.actionMunBenchFragmentToMunImageFragment(R.drawable.mun_img_1);
                // Navigation goes through the shared helper rather than calling navigate directly,
                // so every card uses the same call path.
                UtilsKt.safeNavigate(navController, action);
            });
        }

        MaterialCardView card_2 = getView() == null ? null : getView().findViewById(R.id.mun_bench_card_2);
        if(card_2 != null) {
            card_2.setOnClickListener(view1 -> {
                NavDirections action = MunBenchFragmentDirections.Companion.actionMunBenchFragmentToMunImageFragment(R.drawable.mun_img_5);
                UtilsKt.safeNavigate(navController, action);
            });
        }

        MaterialCardView card_3 = getView() == null ? null : getView().findViewById(R.id.mun_bench_card_3);
        if(card_3 != null) {
            card_3.setOnClickListener(view1 -> {
                NavDirections action = MunBenchFragmentDirections.Companion.actionMunBenchFragmentToMunImageFragment(R.drawable.mun_img_4);
                UtilsKt.safeNavigate(navController, action);
            });
        }

        MaterialCardView card_4 = getView() == null ? null : getView().findViewById(R.id.mun_bench_card_4);
        if(card_4 != null) {
            card_4.setOnClickListener(view1 -> {
                NavDirections action = MunBenchFragmentDirections.Companion.actionMunBenchFragmentToMunImageFragment(R.drawable.mun_img_3);
                UtilsKt.safeNavigate(navController, action);
            });
        }

        MaterialCardView card_5 = getView() == null ? null : getView().findViewById(R.id.mun_bench_card_5);
        if(card_5 != null) {
            card_5.setOnClickListener(view1 -> {
                NavDirections action = MunBenchFragmentDirections.Companion.actionMunBenchFragmentToMunImageFragment(R.drawable.mun_img_2);
                UtilsKt.safeNavigate(navController, action);
            });
        }

        // getSliderList builds a new list on each call, so this check and the read below get
        // separate lists with the same contents.
        if (!viewModel.getSliderList().isEmpty()) {
            CardView sliderView = getView() == null ? null : getView().findViewById(R.id.mun_bench_header_img_slider_mainLayout);
            if(sliderView != null) {
                sliderView.setVisibility(View.VISIBLE);
            }
            List<SliderItem> itemAdapter = viewModel.getSliderList();
            Context context = requireContext();
            // The adapter gets the fragment's context and the item list; requireContext is valid
            // here because the fragment is attached while its view is being created.
            SliderAdapter adapter = new SliderAdapter(itemAdapter, context);
            SliderView slider = getView() == null ? null : getView().findViewById(R.id.mun_bench_header_img_slider);
            if(slider != null) {
                slider.setSliderAdapter(adapter);
                // stop any pending auto cycle before reconfiguring the slider
                slider.stopAutoCycle();
                slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                slider.setIndicatorAnimation(IndicatorAnimationType.WORM);
                // Passes the library's direction constant 0 unchanged.
                slider.setAutoCycleDirection(0);
                slider.setIndicatorSelectedColor(Color.WHITE);
                slider.setIndicatorUnselectedColor(Color.GRAY);
                // Waits 3 seconds between automatic slides; auto-cycle is turned on before it is
                // started.
                slider.setScrollTimeInSec(3);
                slider.setAutoCycle(true);
                slider.startAutoCycle();
            }
        }
        else {
            // Hides the whole card around the slider, so no empty header space remains.
            CardView sliderView = getView() == null ? null : getView().findViewById(R.id.mun_bench_header_img_slider_mainLayout);
            if(sliderView != null) {
                sliderView.setVisibility(View.GONE);
            }
        }
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {}

        public final MunBenchFragment newInstance() {
            return new MunBenchFragment();
        }
    }
}
