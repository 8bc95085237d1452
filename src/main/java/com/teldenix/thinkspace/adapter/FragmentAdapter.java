package com.teldenix.thinkspace.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of a ViewPager2 hosted in a fragment: one page per fragment of the list, in its order.
 */
public final class FragmentAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragmentList;

    public FragmentAdapter(Fragment fragment, List<Fragment> fragmentList) {
        super(fragment);
        this.fragmentList = fragmentList;
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }
}
