/*
 * Shows the chapter list that SubjectsSmVideosFragment stored and passes the tapped chapter on to
 * the videos screen. onViewCreated connects a RecyclerView to a ChaptersNoAdapter, then reads the
 * JSON written by writeSubjectNumberDataArray, parses it and submits the list. If reading or
 * parsing fails, it shows a toast and pops back. A click writes the item's chapter_data to
 * preferences as JSON before navigating, so the next screen must read that preference rather than
 * navigation arguments.
 */
package com.teldenix.thinkspace.fragments.navigation.smvideos;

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
import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.adapter.ChaptersNoAdapter;
import com.teldenix.thinkspace.model.chapters.ChapterSm;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.utils.UtilsKt;

import java.util.List;

public final class ChapterNoSmFragment extends Fragment implements ChaptersNoAdapter.ChapterClickListener {
  private final PrefConfig prefConfig = new PrefConfig(MainApplication.Companion.getAppContext());
  private NavController navController;
  /**
   * Holds the parsed chapters, which are also the list given to the adapter; it stays null until
   * onViewCreated parses them.
   */
  private List<ChapterSm.ChaptersData> chapterNoArray;

  @Override
  public void onChapterClick(int position, ChapterSm.ChaptersData item) {
    String json = new Gson().toJson(item.getChapter_data());
    // The action below carries no arguments, so this stored JSON is the only data handed to the
    // destination.
    this.prefConfig.writeChaptersSmDataArray(json);
    NavDirections action = ChapterNoSmFragmentDirections.Companion.actionChapterNoSmFragmentToChaptersSmVideosFragment();
    UtilsKt.safeNavigate(this.navController, action);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View inflate = inflater.inflate(R.layout.fragment_chapter_no_sm, container, false);
    return inflate;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.navController = FragmentKt.findNavController(this);
    ChaptersNoAdapter adapter = new ChaptersNoAdapter(this);
    View root = this.getView();
    // getView() returns the view from onCreateView here; if the lookup gives null, the list gets
    // no adapter or layout manager, but the data is still parsed.
    RecyclerView chapterNoRecView = root != null ? (RecyclerView) root.findViewById(R.id.chapter_no_recyclerView) : null;
    if (chapterNoRecView != null) {
      chapterNoRecView.setAdapter(adapter);
      chapterNoRecView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      chapterNoRecView.setHasFixedSize(false);
    }

    try {
      String json = this.prefConfig.readSubjectNumberDataArray();
      // Gson returns null when nothing was stored, which the check below sends to the error path;
      // malformed JSON throws and lands in the same catch.
      List<ChapterSm.ChaptersData> chapters = new Gson().fromJson(json, new ChapterNoSmFragment$onViewCreated$$inlined$fromJson$1().getType());
      this.chapterNoArray = chapters;
      // missing stored chapters are handled like unreadable ones
      if (this.chapterNoArray == null) {
        throw new IllegalStateException("chapterNoArray");
      }

      adapter.submitList(this.chapterNoArray);
    } catch (Exception e) {
      Context context = view.getContext();
      if (context != null) {
        UtilsKt.toast(context, "Something went wrong");
      }

      // Leaves the screen, because without chapters there is nothing to show.
      UtilsKt.safePopBackStack(this.navController);
    }

  }

  public void _$_clearFindViewByIdCache() {
  }
}
