/*
 * Parses the exam schedule json kept in preferences, keeps the entries whose status is completed,
 * and hands them to LiveExamAdapter. It switches between the list and the empty-state scroll view
 * depending on whether any remain. Nothing is fetched from the network here. The screen only
 * reflects what another screen last stored under the schedule key.
 */
package com.teldenix.thinkspace.fragments.navigation.liveexam.completed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.adapter.LiveExamAdapter;
import com.teldenix.thinkspace.model.listLiveExam.ListLiveExamApi;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.utils.UtilsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored exam schedule entries whose class_status is "completed" (the "Expired" tab).
 */
public final class CompletedExamFragment extends Fragment implements LiveExamAdapter.OnLiveClassClickListener {

    /**
     * Built from the application context, so it does not depend on the fragment being attached
     * when the field is initialised.
     */
    private final PrefConfig prefConfig = new PrefConfig(MainApplication.Companion.getAppContext());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.completed_exam_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment registers itself as the adapter's click listener, which routes taps to
        // onLiveClick.
        LiveExamAdapter adapter = new LiveExamAdapter(this);
        RecyclerView recyclerView = view.findViewById(R.id.comp_exam_list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        List<ListLiveExamApi.ListExamData> examDataList;
        try {
            examDataList = new Gson().fromJson(prefConfig.readLiveExamScheduleList(),
                    new TypeToken<List<ListLiveExamApi.ListExamData>>() {}.getType());
        } catch (Exception e) {
            // Nothing stored yet (the "{}" default) or malformed JSON, as in the upcoming tab.
            UtilsKt.toast(view.getContext(), "Something went wrong");
            return;
        }
        List<ListLiveExamApi.ListExamData> completedList = new ArrayList<>();
        // examDataList is null when the stored json is the literal null, which is treated the same
        // as an empty schedule.
        if (examDataList != null) {
            for (ListLiveExamApi.ListExamData item : examDataList) {
                // The constant goes first, so a null class_status is skipped instead of throwing.
                // The comparison is case-sensitive, so only an exact "completed" passes.
                if ("completed".equals(item.getClass_status())) {
                    completedList.add(item);
                }
            }
        }
        // Exactly one view is visible. No completed entries show the empty scroll view and hide
        // the list; one or more entries do the reverse.
        view.findViewById(R.id.comp_exam_list_nestedScrollView).setVisibility(completedList.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(completedList.isEmpty() ? View.GONE : View.VISIBLE);
        // submitList receives a new list each time the view is created, so a returning tab
        // re-reads preferences rather than keeping older rows.
        adapter.submitList(completedList);
    }

    /**
     * An expired exam can no longer be attended, so a tap does nothing.
     */
    @Override
    public void onLiveClick(ListLiveExamApi.ListExamData data, int position) {
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {}

        /**
         * Returns a fragment with no arguments, because its data comes only from preferences.
         */
        public final CompletedExamFragment newInstance() {
            return new CompletedExamFragment();
        }
    }
}
