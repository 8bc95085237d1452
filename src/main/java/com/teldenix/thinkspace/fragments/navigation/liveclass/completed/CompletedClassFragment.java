/*
 * Lists the live classes whose status is "completed". onViewCreated creates the adapter and builds
 * the user label, then setRecyclerView attaches the RecyclerView, reads the stored class-list JSON
 * through PrefConfig, filters it and submits the result to the adapter. This order matters because
 * setRecyclerView attaches the adapter field, which must already be set. An empty result shows the
 * scroll view and hides the list, and an exception from parsing or filtering ends in a toast
 * instead of a crash.
 */
package com.teldenix.thinkspace.fragments.navigation.liveclass.completed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.adapter.LiveClassApiAdapter;
import com.teldenix.thinkspace.model.zoom.ScoreZoom;
import com.teldenix.thinkspace.utils.UtilsKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompletedClassFragment extends Fragment implements LiveClassApiAdapter.OnClassListClickListener {

    public static final Companion Companion = new Companion();

    private CompletedClassViewModel viewModel;
    private NavController navController;

    private LiveClassApiAdapter adapter;

    private String userName, meetingId, meetingPassword;
    private String domain;
    private String sdkKey, sdkSecretKey;

    /**
     * Starts true, is set false in onResume and true in onPause, so it is true whenever the
     * fragment is not resumed.
     */
    private boolean pause = true;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        viewModel = new ViewModelProvider(this)
                .get(CompletedClassViewModel.class);

        return inflater.inflate(R.layout.completed_class_fragment, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        pause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        pause = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navController = FragmentKt.findNavController(this);

        // Must come before setRecyclerView, which attaches and fills this adapter, and this
        // fragment is passed in as the click listener.
        adapter = new LiveClassApiAdapter(this);

        // Formats as "name ( email )", and a null value from either read appears as the text
        // "null".
        userName = viewModel.getPrefConfig().readUserName()+ " ( " + viewModel.getPrefConfig().readUserEmail() + " )";

        setRecyclerView();

    }

    private void setRecyclerView() {
        RecyclerView recyclerView = getView() == null ? null : getView().findViewById(R.id.completed_class_list_recyclerView);
        if (recyclerView != null) {
            // Attached before parsing starts, so the list is in place even when the method returns
            // early.
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(adapter);
        }

        sdkKey = viewModel.getPrefConfig().readZoomSdk();
        sdkSecretKey = viewModel.getPrefConfig().readZoomSecretKey();
        domain = viewModel.getPrefConfig().readZoomDomain();

        try {

            Gson gson = new Gson();
            // The anonymous TypeToken subclass carries the element type, whereas a raw List type
            // would make Gson return generic maps instead of LiveClassData objects.
            Type type = new CompletedClassFragment$setRecyclerView$$inlined$fromJson$1().getType();
            List<ScoreZoom.LiveClassData> apiList = gson.fromJson(viewModel.getPrefConfig().readZoomList(), type);

            // Gson returns null for a null or empty JSON string, which leaves the attached list
            // empty and both visibilities unchanged.
            if (apiList == null) return;

            List<ScoreZoom.LiveClassData> completedList = new ArrayList<>();

            for (ScoreZoom.LiveClassData item : apiList) {
                // Objects.equals lets a null status simply fail to match, and the comparison is
                // exact, so "Completed" with a capital letter is left out.
                if (Objects.equals(item.getClass_status(), "completed")) {
                    completedList.add(item);
                }
            }

            NestedScrollView emptyView = getView() == null ? null : getView().findViewById(R.id.completed_class_list_nestedScrollView);
            RecyclerView listView = getView() == null ? null : getView().findViewById(R.id.completed_class_list_recyclerView);
            // Example: three stored classes with none completed gives size 0, so the empty view
            // shows and the list is hidden.
            if (Integer.valueOf(completedList.size()).equals(0)) {
                if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
                if (listView != null) listView.setVisibility(View.GONE);
            } else {
                if (emptyView != null) emptyView.setVisibility(View.GONE);
                if (listView != null) listView.setVisibility(View.VISIBLE);
            }

            // Runs in both branches, so the adapter also receives an empty list.
            adapter.submitList(completedList);

        } catch (Exception e) {
            // Reached on any exception from parsing, element access or the view lookups, and the
            // toast appears only when a root view and its context exist.
            View root = getView();
            if (root == null) return;
            Context context = root.getContext();
            if (context == null) return;
            UtilsKt.toast(context, "Something went wrong");
        }
    }

    /**
     * A click on a completed class triggers no action.
     */
    @Override
    public void onLiveClassClick(int position, ScoreZoom.LiveClassData item) {

    }

    public static final class Companion {
        private Companion() {}

        public final CompletedClassFragment newInstance() {
            return new CompletedClassFragment();
        }
    }
}
