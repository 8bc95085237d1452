/*
 * Shows three live-class lists as swipeable tabs. onCreateView gets a view model scoped to this
 * fragment and inflates the layout, then onViewCreated gives the three child fragments to a
 * FragmentAdapter on the ViewPager2 and links the pager to the TabLayout. The mediator names each
 * tab by looking up its pager position in fragmentLabel. fragmentList and fragmentLabel must
 * therefore keep the same order and length.
 */
package com.teldenix.thinkspace.fragments.navigation.liveclass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.adapter.FragmentAdapter;
import com.teldenix.thinkspace.adapter.LiveClassApiAdapter;
import com.teldenix.thinkspace.fragments.navigation.liveclass.completed.CompletedClassFragment;
import com.teldenix.thinkspace.fragments.navigation.liveclass.ongoing.OnGoingClassFragment;
import com.teldenix.thinkspace.fragments.navigation.liveclass.upcoming.UpComingClassFragment;

import java.util.Arrays;
import java.util.List;

public final class LiveClassListFragment extends Fragment {

    /**
     * Shared factory object whose newInstance returns a new fragment with no arguments.
     */
    public static final Companion Companion = new Companion();

    private LiveClassListViewModel viewModel;
    private NavController navController;

    private String userName, meetingId, meetingPassword;
    private String domain;
    private String sdkKey, sdkSecretKey;

    /**
     * Starts true, is set false in onResume and true again in onPause, so it reads true whenever
     * the fragment is not resumed.
     */
    private boolean pause = true;
    private LiveClassApiAdapter adapter;

    /**
     * Created with each instance of this fragment, so every pager gets its own fragment objects.
     * List order sets the tab positions 0, 1 and 2.
     */
    private final List<Fragment> fragmentList = Arrays.asList(
            OnGoingClassFragment.Companion.newInstance(),
            UpComingClassFragment.Companion.newInstance(),
            CompletedClassFragment.Companion.newInstance()
    );

    /**
     * Tab captions indexed by pager position, so position 2 shows "Expired" above the fragment
     * that keeps classes whose status is "completed".
     */
    private static final List<String> fragmentLabel = Arrays.asList("OnGoing","UpComing","Expired");

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Scoped to this fragment, so a recreated view gets the same view model instance while the
        // fragment itself survives.
        viewModel = new ViewModelProvider(this)
                .get(LiveClassListViewModel.class);

        return inflater.inflate(R.layout.live_class_list_fragment, container, false);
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

        // findNavController throws IllegalStateException when this fragment is not hosted by a
        // navigation controller.
        navController = FragmentKt.findNavController(this);

        FragmentAdapter adapter = new FragmentAdapter(this, fragmentList);
        adapter.notifyDataSetChanged();
        // getView is the view returned by onCreateView, so the null checks only guard the lookup
        // and never skip the setup in practice.
        ViewPager2 viewPager2 = getView() == null ? null : getView().findViewById(R.id.live_class_list_frag_viewPager);
        if (viewPager2 != null) {
            viewPager2.setAdapter(adapter);
        }

        // setAdapter must run before this, because attach throws IllegalStateException when the
        // pager has no adapter. attach then makes one tab per adapter item and labels it from
        // fragmentLabel, so a fourth page without a fourth label would throw
        // IndexOutOfBoundsException.
        new TabLayoutMediator((TabLayout) (getView() == null ? null : getView().findViewById(R.id.live_class_list_frag_tabLayout)),
                (ViewPager2) (getView() == null ? null : getView().findViewById(R.id.live_class_list_frag_viewPager)),
                (tab, position) -> tab.setText(fragmentLabel.get(position))
        ).attach();

    }

    public static final class Companion {
        private Companion() {}

        public final LiveClassListFragment newInstance() {
            return new LiveClassListFragment();
        }
    }
}
