/*
 * Shows the live exam lists as three swipeable pages under a matching tab strip. onCreateView
 * obtains the fragment-scoped view model and inflates the layout. onViewCreated then clears the
 * stored deep-link flag, builds fresh page fragments and sets them on the ViewPager2 through a
 * FragmentAdapter. It finally links the TabLayout to the pager, and each tab takes its title from
 * the fixed label list by position.
 */
package com.teldenix.thinkspace.fragments.navigation.liveexam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.adapter.FragmentAdapter;
import com.teldenix.thinkspace.fragments.navigation.liveexam.completed.CompletedExamFragment;
import com.teldenix.thinkspace.fragments.navigation.liveexam.ongoing.OnGoingExamFragment;
import com.teldenix.thinkspace.fragments.navigation.liveexam.upcoming.UpComingExamFragment;
import com.teldenix.thinkspace.preference.PrefConfig;

import java.util.Arrays;
import java.util.List;

public final class ListLiveExamFragment extends Fragment {

    /**
     * Static holder; newInstance only calls the public no-argument constructor and adds no
     * arguments or state.
     */
    public static final Companion Companion = new Companion();
    private List<Fragment> fragmentList;
    /**
     * Tab titles are indexed by page position, so they must keep the same count and order as the
     * pages built in onViewCreated. configureTab reads this list with the tab position, so a page
     * without a label would throw IndexOutOfBoundsException.
     */
    private static final List<String> fragmentLabel = Arrays.asList("OnGoing", "UpComing", "Expired");
    private NavController navController;
    private final PrefConfig prefConfig;
    private ListLiveExamViewModel viewModel;

    public static final class Companion {
        private Companion() {
        }

        public final ListLiveExamFragment newInstance() {
            return new ListLiveExamFragment();
        }
    }

    public ListLiveExamFragment() {
        MainApplication.Companion companion = MainApplication.Companion;
        this.prefConfig = new PrefConfig(companion.getAppContext());
    }

    /////////////////////////////////////////   ********   ///////////////////////////////////////////
    ////////////////////////////////            LIFECYCLE METHODS             /////////////////////////
    /////////////////////////////////////////   ********   ///////////////////////////////////////////
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // ViewModelProvider(this) scopes the model to this fragment, so a recreated view of the
        // same fragment gets the same instance.
        ViewModel viewModel = new ViewModelProvider(this).get(ListLiveExamViewModel.class);
        this.viewModel = (ListLiveExamViewModel) viewModel;
        return layoutInflater.inflate(R.layout.list_live_exam_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.navController = FragmentKt.findNavController(this);
        // The deep-link flag is written false each time the view is created, before the pages are
        // built.
        this.prefConfig.saveDeepLinkOpen(false);
        // Page positions are 0 ongoing, 1 upcoming and 2 completed; new page instances are made on
        // every view creation.
        this.fragmentList = Arrays.asList(OnGoingExamFragment.Companion.newInstance(), UpComingExamFragment.Companion.newInstance(), CompletedExamFragment.Companion.newInstance());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(this, fragmentList);
        fragmentAdapter.notifyDataSetChanged();
        View view2 = getView();
        // Both lookups go through getView, which already returns the view passed to this method;
        // if the pager id is missing, setting the adapter is skipped.
        ViewPager2 viewPager2 = (ViewPager2) (view2 == null ? null : view2.findViewById(R.id.live_exam_list_frag_viewPager));
        if (viewPager2 != null) {
            viewPager2.setAdapter(fragmentAdapter);
        }
        View view3 = getView();
        View findViewById = view3 == null ? null : view3.findViewById(R.id.live_exam_list_frag_tabLayout);
        View view4 = getView();
        // attach() creates one tab per adapter item and calls configureTab for each, so tab 2
        // reads fragmentLabel.get(2) and is titled "Expired".
        new TabLayoutMediator((TabLayout) findViewById, (ViewPager2) (view4 != null ? view4.findViewById(R.id.live_exam_list_frag_viewPager) : null), new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public final void onConfigureTab(TabLayout.Tab tab, int i) {
                ListLiveExamFragment.configureTab(tab, i);
            }
        }).attach();
    }

    // Labels each tab with the title of the page at the same position.
    private static void configureTab(TabLayout.Tab tab, int position) {
        // Valid positions are 0 to 2; for example, position 1 gives "UpComing".
        tab.setText(fragmentLabel.get(position));
    }
}
