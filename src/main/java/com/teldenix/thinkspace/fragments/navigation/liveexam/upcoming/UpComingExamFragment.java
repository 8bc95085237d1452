/*
 * Shows the exams whose status is "upcoming", taken from a JSON schedule list that the view model
 * reads from stored preferences. onCreateView obtains the view model, and onViewCreated then
 * builds the adapter and calls setRecyclerView. setRecyclerView parses the JSON with Gson and
 * filters it by status. It then shows either the list or the empty-state scroll view and submits
 * the filtered list to the adapter. If parsing throws, a toast is shown instead.
 */
package com.teldenix.thinkspace.fragments.navigation.liveexam.upcoming;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.adapter.LiveExamAdapter;
import com.teldenix.thinkspace.model.listLiveExam.ListLiveExamApi;
import com.teldenix.thinkspace.utils.UtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to the adapter as the row-click listener, so the adapter calls onLiveClick for
 * taps on a row.
 */
public final class UpComingExamFragment extends Fragment implements LiveExamAdapter.OnLiveClassClickListener {

    private UpComingExamViewModel viewModel;

    private NavController navController;
    private LiveExamAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so it survives configuration changes and the
        // stored JSON is not reread on each new view.
        viewModel = new ViewModelProvider(this).get(UpComingExamViewModel.class);
        return inflater.inflate(R.layout.up_coming_exam_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = FragmentKt.findNavController(this);
        // The adapter must be created before setRecyclerView, which both attaches it and submits
        // the list to it; with the order reversed it would still be null there.
        adapter = new LiveExamAdapter(this);
        setRecyclerView();

    }

    private void setRecyclerView() {
        // getView() already returns the layout here, because onCreateView has returned it by the
        // time onViewCreated runs.
        RecyclerView recyclerView = getView() == null ? null : getView().findViewById(R.id.up_exam_list_recyclerView);
        if(recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(adapter);
        }
        try {
            // String.valueOf turns a null JSON into the text "null", which Gson parses to a null
            // list, so the block below is skipped and visibility stays as the layout sets it.
            String json = String.valueOf(viewModel.getJson());
            Type listType = new TypeToken<List<ListLiveExamApi.ListExamData>>() {}.getType();
            List<ListLiveExamApi.ListExamData> examDataList = new Gson().fromJson(json, listType);
            if(examDataList != null) {
                List<ListLiveExamApi.ListExamData> upcomingList = new ArrayList<>();
                for(int i = 0; i < examDataList.size(); i++) {
                    // Putting the literal first makes a null class status count as a non-match
                    // instead of throwing.
                    if("upcoming".equals(examDataList.get(i).getClass_status())) {
                        upcomingList.add(examDataList.get(i));
                    }
                }
                // True only when no entry matched: with 4 entries of which 1 is upcoming, the size
                // is 1, so the list is shown and the empty view is hidden.
                if(Integer.valueOf(upcomingList.size()).equals(0)) {
                    NestedScrollView nestedScrollView = getView() == null ? null : getView().findViewById(R.id.up_exam_list_nestedScrollView);
                    if(nestedScrollView != null) {
                        nestedScrollView.setVisibility(View.VISIBLE);
                    }
                    RecyclerView recycler = getView() == null ? null : getView().findViewById(R.id.up_exam_list_recyclerView);
                    if(recycler != null) {
                        recycler.setVisibility(View.GONE);
                    }
                }
                else {
                    NestedScrollView nestedScrollView = getView() == null ? null : getView().findViewById(R.id.up_exam_list_nestedScrollView);
                    if(nestedScrollView != null) {
                        nestedScrollView.setVisibility(View.GONE);
                    }
                    RecyclerView recycler = getView() == null ? null : getView().findViewById(R.id.up_exam_list_recyclerView);
                    if(recycler != null) {
                        recycler.setVisibility(View.VISIBLE);
                    }
                }
                // The list is submitted even when it is empty, so the adapter never keeps rows
                // from an earlier submission.
                adapter.submitList(upcomingList);
            }
        }
        catch (Exception e) {
            // Reached when the JSON is malformed or an entry fails to map; the toast is skipped if
            // the view or its context is gone.
            View view = getView();
            if(view ==  null) return;
            Context context = view.getContext();
            if(context == null) return;
            UtilsKt.toast(context, "Something went wrong");
        }
    }

    @Override
    public void onLiveClick(@NotNull ListLiveExamApi.ListExamData data, int position) {

    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {}

        public final UpComingExamFragment newInstance() {
            return new UpComingExamFragment();
        }
    }
}
