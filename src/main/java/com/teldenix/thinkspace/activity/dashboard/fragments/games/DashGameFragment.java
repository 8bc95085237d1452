/*
 * Fragment for the dashboard games area. It obtains its DashGameViewModel and inflates
 * dash_game_fragment, and sets nothing further up once the view exists. Companion.newInstance is
 * the factory and returns a fresh fragment each time.
 */
package com.teldenix.thinkspace.activity.dashboard.fragments.games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.teldenix.thinkspace.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DashGameFragment extends Fragment {
    public static final Companion Companion;
    private DashGameViewModel viewModel;

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model comes back across configuration changes
        // until the fragment is finally destroyed.
        ViewModel model = new ViewModelProvider(this).get(DashGameViewModel.class);
        this.viewModel = (DashGameViewModel) model;
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.dash_game_fragment, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    static {
        Companion = new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public final DashGameFragment newInstance() {
            return new DashGameFragment();
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
