/*
 * Shows the stored attempts list. On a tap, it copies that attempt's fields into the result-list
 * preference keys and opens the result view. The parsed list is kept in a field so onResultClick
 * can map the adapter's position back to its item.
 */
package com.teldenix.thinkspace.fragments.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.adapter.ResultListAdapter;
import com.teldenix.thinkspace.model.results.Results;
import com.teldenix.thinkspace.preference.PrefConfig;

import java.util.ArrayList;

/**
 * Lists the user's attempts (stored by the package home as the results array). An attempt opens
 * its result view.
 */
public final class ResultsNavFragment extends Fragment implements ResultListAdapter.OnResultClickListener {

    private final PrefConfig prefConfig = new PrefConfig(MainApplication.Companion.getAppContext());
    /**
     * Assigned in onViewCreated and read by onResultClick; it is null before the view exists, and
     * also when nothing is stored, since Gson returns null for a null string.
     */
    private ArrayList<Results.Data> results;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_results_nav, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        results = new Gson().fromJson(prefConfig.readResultsListArray(), new TypeToken<ArrayList<Results.Data>>() {}.getType());
        RecyclerView recyclerView = view.findViewById(R.id.results_frag_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(new ResultListAdapter(results, requireContext(), this));
    }

    /**
     * a2 exam id, a3 exam name, a4 exam type, a5 date: the result view reads them.
     */
    @Override
    public void onResultClick(int position) {
        // The position indexes the same list given to the adapter; for example, position 2 is the
        // third stored attempt.
        Results.Data item = results.get(position);
        prefConfig.writeResultsListA2(item.getA2());
        prefConfig.writeResultsListA3(item.getA3());
        prefConfig.writeResultsListA4(item.getA4());
        prefConfig.writeResultsListA5(item.getA5());
        // All four keys are written before navigating, because the result view reads them in its
        // onViewCreated.
        FragmentKt.findNavController(this).navigate(R.id.action_resultsNavFragment_to_resultViewNavFragment);
    }
}
