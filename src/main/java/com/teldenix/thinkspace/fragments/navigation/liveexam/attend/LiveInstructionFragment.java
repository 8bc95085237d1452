/*
 * Pre-exam instruction screen that shows the stored exam name and starts the attend-live fetch
 * when the start button is tapped. onCreateView obtains the fragment-scoped view model and
 * registers this fragment as its LiveInstructionListener, so the listener callbacks drive the
 * screen. onStarted shows the progress overlay, and the failure, no-network and success callbacks
 * hide it. goToAttendLive picks the exam destination from the stored exam time type.
 */
package com.teldenix.thinkspace.fragments.navigation.liveexam.attend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.utils.UtilsKt;

public final class LiveInstructionFragment extends Fragment implements LiveInstructionListener {

    public static final Companion Companion = new Companion();
    private NavController navController;
    private LiveInstructionViewModel viewModel;

    public static final class Companion {
        private Companion() {
        }

        public final LiveInstructionFragment newInstance() {
            return new LiveInstructionFragment();
        }
    }

    /////////////////////////////////////////   ********   ///////////////////////////////////////////
    ////////////////////////////////            LIFECYCLE METHODS             /////////////////////////
    /////////////////////////////////////////   ********   ///////////////////////////////////////////
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewModel viewModel = new ViewModelProvider(this).get(LiveInstructionViewModel.class);
        LiveInstructionViewModel liveInstructionViewModel = (LiveInstructionViewModel) viewModel;
        this.viewModel = liveInstructionViewModel;
        // The listener is registered before the view exists. The callbacks that touch views or a
        // context null-check getView first, so a call with no view attached skips that UI work.
        liveInstructionViewModel.setListener(this);
        return layoutInflater.inflate(R.layout.live_instruction_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.navController = FragmentKt.findNavController(this);

        View view2 = getView();
        TextView textView = (TextView) (view2 == null ? null : view2.findViewById(R.id.instruction_live_test_exam_name_txt));
        if (textView != null) {
            LiveInstructionViewModel liveInstructionViewModel = this.viewModel;
            // The exam name comes from preferences through the view model's PrefConfig, not from
            // fragment arguments, and toString turns the stored value into display text.
            textView.setText(liveInstructionViewModel.getPrefConfig().readTestExamName().toString());
        }

        View view3 = getView();
        Button button = (Button) (view3 == null ? null : view3.findViewById(R.id.instruction_live_start_test_btn));
        if (button != null) {
            // This is a final copy of this, captured by the anonymous listener, which passes the
            // fragment to the static handler explicitly.
            final LiveInstructionFragment liveInstructionFragment = this;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view4) {
                    LiveInstructionFragment.onStartTestClicked(liveInstructionFragment, view4);
                }
            });
        }
    }

    // Start button handler: asks the view model to fetch the live exam to attend.
    private static void onStartTestClicked(LiveInstructionFragment fragment, View it) {
        LiveInstructionViewModel liveInstructionViewModel = fragment.viewModel;
        // This only starts the fetch; the fragment changes the overlay or navigates only inside
        // the listener callbacks below.
        liveInstructionViewModel.fetchAttendLive();
    }

    /////////////////////////////////////////   ********   ///////////////////////////////////////////
    ////////////////////////////////            LIVE INSTRUCTION LISTENER          ///////////////////
    /////////////////////////////////////////   ********   ///////////////////////////////////////////
    @Override
    public void onStarted() {
        View view = getView();
        // 0 is the value of View.VISIBLE, and the end callbacks pass 8 (View.GONE) for the same
        // overlay view. That view argument is null when no view exists.
        UtilsKt.progressView(view == null ? null : view.findViewById(R.id.progress_overlay), 0);
    }

    @Override
    public void onSessionExpired() {
        View view = getView();
        if (view != null) {
            Context context = view.getContext();
            if (context != null) {
                UtilsKt.toast(context, "Session expired!!! Login again");
            }
        }
        // Navigation runs only while the view exists and uses the global logout dialog action id
        // directly. The toast above is skipped separately when there is no context.
        if (getView() != null) {
            NavController navController = this.navController;
            navController.navigate(R.id.action_global_logoutDialogFragment);
        }
    }

    @Override
    public void onFailure() {
        View view = getView();
        Context context = null;
        if (view != null) {
            context = view.getContext();
        }
        if (context != null) {
            LiveInstructionViewModel liveInstructionViewModel = this.viewModel;
            // Failure and no-network show the same view model error message and then pass 8
            // (View.GONE) for the overlay. The overlay step runs even when the toast is skipped.
            UtilsKt.toast(context, liveInstructionViewModel.getErrorMessage());
        }
        View view2 = getView();
        UtilsKt.progressView(view2 != null ? view2.findViewById(R.id.progress_overlay) : null, 8);
    }

    @Override
    public void onNoNetwork() {
        View view = getView();
        Context context = null;
        if (view != null) {
            context = view.getContext();
        }
        if (context != null) {
            LiveInstructionViewModel liveInstructionViewModel = this.viewModel;
            UtilsKt.toast(context, liveInstructionViewModel.getErrorMessage());
        }

        View view2 = getView();
        UtilsKt.progressView(view2 != null ? view2.findViewById(R.id.progress_overlay) : null, 8);
    }

    @Override
    public void goToAttendLive() {
        NavDirections navDirections;
        LiveInstructionViewModel liveInstructionViewModel = this.viewModel;
        // A stored exam time type equal to "2" selects the V2 exam destination; any other string,
        // including an empty one, selects the NAv destination.
        if (liveInstructionViewModel.getPrefConfig().readExamTimeType().equals("2")) {
            navDirections = LiveInstructionFragmentDirections.Companion.actionLiveInstructionFragmentToLiveExamV2Fragment();
        } else {
            navDirections = LiveInstructionFragmentDirections.Companion.actionLiveInstructionFragmentToLiveExamNAvFragment();
        }

        NavController navController = this.navController;
        // navController is assigned in onViewCreated, so this callback relies on the view having
        // been created at least once.
        UtilsKt.safeNavigate(navController, navDirections);
    }

    @Override
    public void onSuccess() {
        View view = getView();
        // Success only hides the overlay; moving on to the exam happens in goToAttendLive.
        UtilsKt.progressView(view != null ? view.findViewById(R.id.progress_overlay) : null, 8);
    }

}
