/*
 * Supplies two fragments to a pager: phone login at position 0 and email login at position 1. The
 * constructor builds the list. instantiateItem replaces an entry whenever the pager returns a
 * different instance, such as one restored from saved state. After that, getItem and direct list
 * lookups return the fragment that is actually attached.
 */
package app.login.sso;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.signin.EmailLoginFragment;
import app.signin.PhoneLoginFragment;

import java.util.ArrayList;

/**
 * Swipe to change tabs
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    @NonNull
    public ArrayList<Fragment> fragments;

    // Keeps the list in sync with fragments restored by the pager
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Compares by reference, so an equal but separate instance still replaces the stored one.
        if (fragment != fragments.get(position)) {
            fragments.set(position, fragment);
        }
        return fragment;
    }

    public TabPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        fragments.add(new PhoneLoginFragment());
        fragments.add(new EmailLoginFragment());
    }

    @Override
    public int getCount() {
        // The count follows the list size, which is two as built by the constructor.
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
