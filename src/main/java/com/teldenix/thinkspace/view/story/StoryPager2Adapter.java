/*
 * Supplies ViewPager2 with one StoryDisplayFragment per StoryUser, built from the list position
 * and the user at that position. Each created fragment is also stored under its position, so
 * callers can reach the latest fragment for a page through getFragmentsMap. The list is held by
 * reference, so getItemCount follows changes made to it elsewhere, which the pager sees only after
 * the adapter is notified.
 */
package com.teldenix.thinkspace.view.story;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.teldenix.thinkspace.activity.story.StoryDisplayFragment;
import com.teldenix.thinkspace.model.story.StoryUser;

import java.util.ArrayList;
import java.util.HashMap;

public final class StoryPager2Adapter extends FragmentStateAdapter {
    private final ArrayList<StoryUser> storyList;
    /**
     * Keyed by adapter position; a later createFragment for the same position replaces the earlier
     * entry.
     */
    private final HashMap<Integer, Fragment> fragmentsMap;


    public StoryPager2Adapter(AppCompatActivity fragmentManager, ArrayList<StoryUser> storyList) {

        super(fragmentManager);
        this.storyList = storyList;
        fragmentsMap = new HashMap<Integer, Fragment>();
    }

    @Override
    public Fragment createFragment(int position) {

        // Throws IndexOutOfBoundsException for a position outside the list, so the list must not
        // shrink without notifying the adapter.
        StoryDisplayFragment storyDisplayFragment = StoryDisplayFragment.Companion.newInstance(position, storyList.get(position));
        fragmentsMap.put(position, storyDisplayFragment);
        return storyDisplayFragment;
    }


    public final HashMap<Integer, Fragment> getFragmentsMap() {
        return fragmentsMap;
    }

    @Override
    public int getItemCount() {
        return storyList.size();
    }
}
