/*
 * Shows a list of chapter numbers read as JSON from preferences, and on a tap stores that entry's
 * chapter data back into preferences and opens the chapter screen. If the stored list cannot be
 * read, the user sees a toast and the screen pops itself. The next screen takes its data from
 * preferences, not from navigation arguments.
 */
package com.teldenix.thinkspace.fragments.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.adapter.ChaptersNoAdapter;
import com.teldenix.thinkspace.model.chapters.ChapterSm;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.utils.UtilsKt;

import java.util.List;

public final class ChapterNoNavSmFragment extends Fragment implements ChaptersNoAdapter.ChapterClickListener {
    private NavController navController;
    /**
     * Parsed once in onViewCreated; the adapter receives this same list.
     */
    private List<ChapterSm.ChaptersData> chapterNoArray;
    private final PrefConfig prefConfig = new PrefConfig(MainApplication.Companion.getAppContext());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
            R.layout.fragment_chapter_no_sm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = FragmentKt.findNavController(this);
        // The fragment is passed as the click listener, so taps arrive in onChapterClick.
        ChaptersNoAdapter chaptersAdapter = new ChaptersNoAdapter(this);

        View root = getView();
        RecyclerView recyclerView = root == null ? null : root.findViewById(R.id.chapter_no_recyclerView);
        if (recyclerView != null) {
            recyclerView.setAdapter(chaptersAdapter);
            // The layout manager needs a context, so this relies on the fragment being attached,
            // which holds during onViewCreated.
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            recyclerView.setHasFixedSize(false);
        }

        try {
            String json = prefConfig.readSubjectNumberDataArray();
            // Gson returns null for null or empty input and throws on malformed JSON; both cases
            // end up in the catch block.
            chapterNoArray = new Gson().fromJson(json,
                    new TypeToken<List<ChapterSm.ChaptersData>>() {}.getType());
            // A missing list is handled the same way as unreadable JSON
            if (chapterNoArray == null) {
                throw new IllegalStateException("chapterNoArray");
            }
            chaptersAdapter.submitList(chapterNoArray);
        } catch (Exception e) {
            // Catches every exception, so any failure in the parse or the submit closes the screen
            // instead of showing a partial list.
            Context context = view.getContext();
            if (context != null) {
                UtilsKt.toast(context, "Something went wrong. Try again after sometime.");
            }
            UtilsKt.safePopBackStack(navController);
            return;
        }
    }

    @Override
    public void onChapterClick(int position, ChapterSm.ChaptersData item) {
        // The write happens before navigating, so the chapter screen finds this item's data in
        // preferences when it opens.
        prefConfig.writeChaptersSmDataArray(new Gson().toJson(item.getChapter_data()));
        NavDirections directions = ChapterNoNavSmFragmentDirections.Companion
            .actionChapterNoNavSmFragmentToChaptersSmNavFragment();
        UtilsKt.safeNavigate(navController, directions);
    }
}
