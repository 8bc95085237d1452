/*
 * Shows the user packages screen by inflating user_packages_fragment and obtaining a
 * UserPackagesViewModel scoped to this fragment. Companion.newInstance creates it, no arguments
 * are read, and onViewCreated adds nothing beyond the superclass.
 */
package com.teldenix.thinkspace.activity.dashboard.fragments.packages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.teldenix.thinkspace.R;

public final class UserPackagesFragment extends Fragment {

    public static final Companion Companion = new Companion();
    /**
     * ViewModelProvider(this) scopes this to the fragment, so re-creating the view returns the
     * same instance rather than a new one.
     */
    private UserPackagesViewModel viewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewModel viewModelProvider = new ViewModelProvider(this).get(UserPackagesViewModel.class);
        viewModel = (UserPackagesViewModel) viewModelProvider;
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.user_packages_fragment, container, false);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates a fragment with no arguments bundle.
         */
        public final UserPackagesFragment newInstance() {
            return new UserPackagesFragment();
        }
    }
}
