/*
 * Lists the stored subjects and, on a tap, fetches that subject's chapters, stores them and moves
 * to the chapter list. onViewCreated parses the subject JSON from preferences and hands it to a
 * SubjectSmAdapter. onSubjectClick records the chosen subject's id and calls jsonChapters, which
 * posts the stored user, unique, author and subject ids to the chapters API. A successful reply is
 * grouped by sortData and written to preferences for ChapterNoSmFragment. Navigation waits until
 * the fragment is resumed: pause and proceedNext pass the step to onResume, and the latest call is
 * tracked so that older replies are dropped.
 */
package com.teldenix.thinkspace.fragments.navigation.smvideos;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.adapter.SubjectSmAdapter;
import com.teldenix.thinkspace.api.Api;
import com.teldenix.thinkspace.api.ApiClient;
import com.teldenix.thinkspace.model.chapters.ChapterSm;
import com.teldenix.thinkspace.model.subject.SubjectSM;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.utils.UtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SubjectsSmVideosFragment extends Fragment implements SubjectSmAdapter.OnSubjectClickListener {
  private final PrefConfig prefConfig = new PrefConfig(MainApplication.Companion.getAppContext());
  /**
   * Starts as true, so a reply that arrives before the first onResume is deferred; onResume clears
   * it and onPause sets it again.
   */
  private boolean pause = true;
  // set when the chapters arrive while paused; onResume then navigates on
  private boolean proceedNext;
  /**
   * onSubjectClick indexes this list with the adapter position, so it must be the same list the
   * adapter shows.
   */
  private ArrayList<SubjectSM.Data> subjectData;
  /**
   * Latest chapters request: a new request cancels it, and both callbacks compare against it to
   * ignore stale replies.
   */
  private Call<ChapterSm.ChapterSmResult> call;
  private NavController navController;
  public static final SubjectsSmVideosFragment.Companion Companion = new SubjectsSmVideosFragment.Companion((DefaultConstructorMarker)null);

  /**
   * Starts a chapters request for the subject whose id is in preferences and shows the progress
   * bar while it runs. Clearing proceedNext first drops any navigation still pending from an
   * earlier reply.
   */
  private final void jsonChapters() {
    this.proceedNext = false;
    View root = this.getView();
    ProgressBar subjectProgressBar = root != null ? (ProgressBar) root.findViewById(R.id.subject_sm_videos_progressBar) : null;
    if (subjectProgressBar != null) {
      subjectProgressBar.setVisibility(View.VISIBLE);
    }

    String userId = this.prefConfig.readUser();
    String uniqueId = this.prefConfig.readUnique_id();
    String authorsDataId = this.prefConfig.readAuthorsDataId();
    // onSubjectClick writes this just before calling, so it names the subject that was tapped.
    String subjectSmDataId = this.prefConfig.readSubjectSmDataId();
    Api api = ApiClient.getApiClientChaptersSm().create(Api.class);
    Call<ChapterSm.ChapterSmResult> request = api.chapter_sm(new ChapterSm.ChapterSmPostData(userId, uniqueId, authorsDataId, subjectSmDataId));
    // Cancelling first keeps one request in flight; Retrofit then reports the old call through
    // onFailure, where the identity check drops it.
    if (this.call != null) {
      this.call.cancel();
    }
    this.call = request;
    // Without network the request is stored but never sent.
    if (UtilsKt.hasNetwork()) {
      this.call.enqueue(new Callback<ChapterSm.ChapterSmResult>() {
        @Override
        public void onResponse(Call<ChapterSm.ChapterSmResult> call, Response<ChapterSm.ChapterSmResult> response) {
          // Replies from a call that has since been replaced are ignored, so only the latest tap
          // affects the screen.
          if (call != SubjectsSmVideosFragment.this.call) {
            return;
          }
          View root = SubjectsSmVideosFragment.this.getView();
          ProgressBar progressBar = (ProgressBar)(root != null ? root.findViewById(R.id.subject_sm_videos_progressBar) : null);
          if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
          }

          if (response.isSuccessful()) {
            ChapterSm.ChapterSmResult result = response.body();
            // Only a result field equal to the string "1" counts as success; a null body or any
            // other value falls through to the status snackbar.
            if (Intrinsics.areEqual(result == null ? null : result.getResult(), "1")) {
              ChapterSm.ChapterSmResult body = response.body();
              // A null data list turns into an empty grouped list, which is still stored and
              // navigated to.
              String json = new Gson().toJson(SubjectsSmVideosFragment.this.sortData(body == null ? null : body.getData()));
              SubjectsSmVideosFragment.this.prefConfig.writeSubjectNumberDataArray(json);
              // Set before the pause check, so while the fragment is paused onResume performs the
              // navigation instead.
              SubjectsSmVideosFragment.this.proceedNext = true;
              if (!SubjectsSmVideosFragment.this.pause) {
                // Cleared before navigating, so onResume does not navigate a second time.
                SubjectsSmVideosFragment.this.proceedNext = false;
                NavDirections action = SubjectsSmVideosFragmentDirections.Companion.actionSubjectsSmVideosFragmentToChapterNoSmFragment();
                UtilsKt.safeNavigate(SubjectsSmVideosFragment.this.navController, action);
              }
              return;
            }

            View messageView = SubjectsSmVideosFragment.this.getView();
            if (messageView == null) {
              return;
            }

            ChapterSm.ChapterSmResult body = response.body();
            // String.valueOf shows the text "null" when the body or its status is missing.
            UtilsKt.snackBar(messageView, String.valueOf(body != null ? body.getStatus() : null));
          } else {
            View messageView = SubjectsSmVideosFragment.this.getView();
            if (messageView == null) {
              return;
            }

            // A reply that is not successful shows the HTTP status message instead.
            UtilsKt.snackBar(messageView, String.valueOf(response.message()));
          }

        }

        @Override
        public void onFailure(Call<ChapterSm.ChapterSmResult> call, Throwable t) {
          // Cancellation by a newer request also lands here and is dropped by this check.
          if (call != SubjectsSmVideosFragment.this.call) {
            return;
          }
          View root = SubjectsSmVideosFragment.this.getView();
          ProgressBar progressBar = (ProgressBar)(root != null ? root.findViewById(R.id.subject_sm_videos_progressBar) : null);
          if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
          }

          // getView() returns null once the view is destroyed, which skips the snackbar.
          root = SubjectsSmVideosFragment.this.getView();
          if (root != null) {
            UtilsKt.snackBar(root, "Something went wrong. Try again after sometime.");
          }

        }
      });
    } else {
      View messageView = this.getView();
      if (messageView != null) {
        UtilsKt.snackBar(messageView, "Check network connection");
      }
    }

  }

  // groups the entries by chapter number (c6), keeping the order of first appearance
  private final List<ChapterSm.ChaptersData> sortData(ArrayList<ChapterSm.Data> data) {
    // Example: entries with chapter numbers "2", "1", "2" give "Chapter 2" holding the first and
    // third entries, then "Chapter 1" holding the second.
    List<ChapterSm.ChaptersData> chapter_data = new ArrayList<>();
    if (data != null) {
      // A linear scan keeps the distinct numbers in first-seen order; areEqual treats null numbers
      // as equal, so they form one group titled "Chapter null".
      ArrayList<String> distinctChapterNumbers = new ArrayList<>();
      Iterator<ChapterSm.Data> dataIterator = data.iterator();

      while(dataIterator.hasNext()) {
        ChapterSm.Data element = dataIterator.next();
        boolean chapterNumber = true;
        Iterator<String> numberIterator = distinctChapterNumbers.iterator();

        String it;
        while(numberIterator.hasNext()) {
          it = numberIterator.next();
          if (Intrinsics.areEqual(element.getC6(), it)) {
            chapterNumber = false;
            break;
          }
        }

        if (chapterNumber) {
          distinctChapterNumbers.add(element.getC6());
        }
      }

      if (!distinctChapterNumbers.isEmpty()) {
        Iterator<String> chapterIterator = distinctChapterNumbers.iterator();

        while(chapterIterator.hasNext()) {
          String number = chapterIterator.next();
          ArrayList<ChapterSm.Data> list = new ArrayList<>();
          // Every distinct number triggers a full pass over the entries, so the cost grows with
          // the entry count times the number of groups.
          Iterator<ChapterSm.Data> entryIterator = data.iterator();

          while(entryIterator.hasNext()) {
            ChapterSm.Data data1 = entryIterator.next();
            if (Intrinsics.areEqual(number, data1.getC6())) {
              list.add(data1);
            }
          }

          String it = null;

          try {
            // The group's last field comes from its first entry's c8; each number came from some
            // entry, so the list is never empty here.
            it = list.get(0).getC8();
          } catch (Exception e) {
            ;
          }

          chapter_data.add(new ChapterSm.ChaptersData("Chapter " + number, number, list, it));
        }
      }
    }

    return chapter_data;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View inflate = inflater.inflate(R.layout.fragment_subject_sm_videos, container, false);
    return inflate;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.navController = FragmentKt.findNavController(this);
    String dashJson = this.prefConfig.readSubjectSmDataArray();
    // Gson returns null when no subject JSON is stored, and subjectData then goes to the adapter
    // as null.
    this.subjectData = new Gson().fromJson(dashJson, new SubjectsSmVideosFragment$onViewCreated$$inlined$fromJson$1().getType());
    String demo = this.prefConfig.readDemo();
    View root = this.getView();
    RecyclerView subjectRecView = root != null ? (RecyclerView) root.findViewById(R.id.subject_sm_videos_recyclerView) : null;
    if (subjectRecView != null) {
      subjectRecView.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    root = this.getView();
    subjectRecView = root != null ? (RecyclerView) root.findViewById(R.id.subject_sm_videos_recyclerView) : null;
    if (subjectRecView != null) {
      Context context = view.getContext();
      subjectRecView.setAdapter(new SubjectSmAdapter(this.subjectData, context, demo, this));
    }

  }

  @Override
  public void onSubjectClick(int position, SubjectSM.Data item) {
    // The subject id is stored before the network check, so it changes even when no request is
    // sent; jsonChapters reads it back from preferences.
    this.prefConfig.writeSubjectSmDataId(this.subjectData.get(position).getS1());
    if (UtilsKt.hasNetwork()) {
      this.prefConfig.readDemo().equals("1");

      this.jsonChapters();
    } else {
      View messageView = this.getView();
      if (messageView != null) {
        UtilsKt.snackBar(messageView, "Check network connection");
      }
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    // Finishes a navigation that was deferred because the reply arrived while paused.
    if (this.proceedNext) {
      this.proceedNext = false;
      NavDirections action = SubjectsSmVideosFragmentDirections.Companion.actionSubjectsSmVideosFragmentToChapterNoSmFragment();
      UtilsKt.safeNavigate(this.navController, action);
    }

    // Cleared after the deferred check, so replies from now on navigate directly.
    this.pause = false;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Until the next onResume, successful replies only set proceedNext.
    this.pause = true;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Cancels the current request when the view goes away; its callback then finds getView() null
    // and shows nothing, and any error from cancel is swallowed.
    try {
      if (this.call == null) {
        return;
      }

      this.call.cancel();
    } catch (Exception e) {
      ;
    }

  }

  public void _$_clearFindViewByIdCache() {
  }

  public static final class Companion {
    /**
     * Plain factory; the fragment takes no arguments.
     */
    public final SubjectsSmVideosFragment newInstance() {
      return new SubjectsSmVideosFragment();
    }

    // the type parameter is only known where the call is inlined, so a direct call cannot work
    public final <T> T fromJson(String json) {
      throw new UnsupportedOperationException("fromJson needs a reified type parameter");
    }

    private Companion() {
    }

    /**
     * Takes a marker that is never read, letting the static field build the otherwise private
     * Companion.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
