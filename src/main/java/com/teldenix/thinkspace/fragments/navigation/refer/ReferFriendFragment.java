/*
 * Shows the refer-a-friend screen. When its view is created, it gets a ReferFriendViewModel scoped
 * to this fragment, keeps it in a field, and inflates refer_friend_fragment; no extra setup runs
 * after the view exists. The companion's newInstance returns a fresh fragment that carries no
 * arguments.
 */
package com.teldenix.thinkspace.fragments.navigation.refer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.teldenix.thinkspace.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReferFriendFragment extends Fragment {

    public static final Companion Companion = new Companion(null);
    private ReferFriendViewModel viewModel;

    public ReferFriendFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The provider is keyed to this fragment, so a view recreated while the fragment lives,
        // such as after rotation, gets the same view model back rather than a new one.
        ReferFriendViewModel it =
                new ViewModelProvider(this).get(ReferFriendViewModel.class);
        Intrinsics.checkNotNullExpressionValue(it, "ViewModelProvider(this).get(ReferFriendViewModel::class.java)");
        viewModel = it;
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing container still lets the root's layout params resolve.
        return inflater.inflate(R.layout.refer_friend_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }

    public void _$_clearFindViewByIdCache() {
    }

    public final static class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ReferFriendFragment newInstance() {
            return new ReferFriendFragment();
        }
    }
}
