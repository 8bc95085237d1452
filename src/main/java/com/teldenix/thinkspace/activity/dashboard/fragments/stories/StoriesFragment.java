/*
 * Shows story authors. The "json" argument is parsed by Gson into an ArrayList of StoryUser, kept
 * in storyUserList and bound to stories_recyclerView through a StoriesAdapter that uses this
 * fragment as its click listener. A click starts StoryActivity with the whole list and a start
 * page. storyUserList is set only when the argument exists, and onStoryClick reads it, so clicks
 * depend on onViewCreated having run with arguments.
 */
package com.teldenix.thinkspace.activity.dashboard.fragments.stories;

import android.content.Context;
import android.content.Intent;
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
import com.teldenix.thinkspace.activity.story.StoryActivity;
import com.teldenix.thinkspace.model.story.StoryUser;

import java.util.ArrayList;

public final class StoriesFragment extends Fragment implements StoriesAdapter.OnStoryClickListener {
    public static final Companion Companion = new Companion();
    /**
     * The same list instance given to the adapter, so the click handler sends exactly what is
     * displayed.
     */
    private ArrayList<StoryUser> storyUserList;
    private StoriesViewModel viewModel;

    public static final class Companion {
        private Companion() {
        }

        public final StoriesFragment newInstance() {
            return new StoriesFragment();
        }
    }

    public StoriesFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("json")) {
            String string = String.valueOf(arguments.getString("json"));
            Object objFromJson = new Gson().fromJson(string, new StoriesFragment$onViewCreated$$inlined$fromJson$1().getType());
            ArrayList<StoryUser> storyList = (ArrayList) objFromJson;
            this.storyUserList = storyList;
            View view2 = getView();
            // getView() here returns the view passed to this method. If the recycler view is
            // missing, the list stays unbound, though storyUserList is already set.
            RecyclerView recyclerView = (RecyclerView) (view2 == null ? null : view2.findViewById(R.id.stories_recyclerView));
            if (recyclerView == null) {
                return;
            }
            Context contextRequireContext = requireContext();
            recyclerView.setAdapter(new StoriesAdapter(storyList, contextRequireContext, this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewModel viewModelProvider = new ViewModelProvider(this).get(StoriesViewModel.class);
        this.viewModel = (StoriesViewModel) viewModelProvider;
        return inflater.inflate(R.layout.stories_fragment, container, false);
    }

    @Override
    public void onStoryClick(int position, StoryUser item) {
        Intent intent = new Intent(requireActivity(), (Class<?>) StoryActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<StoryUser> arrayList = this.storyUserList;
        // Sent under "user_list"; putParcelableArrayList accepts it only because StoryUser is
        // Parcelable.
        bundle.putParcelableArrayList("user_list", arrayList);
        // The start page comes from the clicked story's id parsed as an integer, and position is
        // not used. A non-numeric id throws NumberFormatException.
        bundle.putInt("page_pos", Integer.parseInt(item.getId()));
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
