/*
 * Displays testimonials passed as a JSON string under the "json" argument. onCreateView gets this
 * fragment's TestimonialViewModel and inflates the shared testimonial layout. onViewCreated then
 * decodes the string with Gson, stores the list in mainList, and hands the same list to a new
 * TestimonialAdapter on the RecyclerView. A fragment from newInstance has no arguments, so without
 * a "json" entry set by the caller the list stays empty and no adapter is attached.
 */
package com.teldenix.thinkspace.activity.dashboard.fragments.testimonial;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.home.HomeApi;

import java.util.ArrayList;

public final class TestimonialFragment1 extends Fragment {
    public static final Companion Companion = new Companion();
    private ArrayList<HomeApi.Testimonial> mainList;
    private TestimonialViewModel viewModel;

    public static final class Companion {
        private Companion() {
        }

        public final TestimonialFragment1 newInstance() {
            return new TestimonialFragment1();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewModel model = new ViewModelProvider(this).get(TestimonialViewModel.class);
        this.viewModel = (TestimonialViewModel) model;
        return layoutInflater.inflate(R.layout.testimonial_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("json")) {
            String json = String.valueOf(arguments.getString("json"));
            // The anonymous TypeToken supplies the full list type, so each element becomes a
            // Testimonial object.
            ArrayList<HomeApi.Testimonial> arrayList = (ArrayList) new Gson().fromJson(json, new TestimonialFragment1$onViewCreated$$inlined$fromJson$1().getType());
            this.mainList = arrayList;
            View root = getView();
            // If the layout has no view with this id, the adapter step is skipped and the screen
            // stays empty.
            RecyclerView recyclerView = (RecyclerView) (root == null ? null : root.findViewById(R.id.testimonial_recyclerView));
            if (recyclerView != null) {
                Context requireContext = requireContext();
                recyclerView.setAdapter(new TestimonialAdapter(arrayList, requireContext));
            }
        }
    }
}
