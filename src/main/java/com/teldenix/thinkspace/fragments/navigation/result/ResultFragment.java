/*
 * Shows an exam's results in a two-column Epoxy grid. onCreateView gets the ResultViewModel and
 * registers this fragment as its listener. onViewCreated reads the examId navigation argument and
 * stores it through the view model's preference config; initViews then creates the
 * ResultController, attaches it to the recycler view, observes exam name and result items, and
 * calls fetchHomeData. LiveData values go into the controller's setters, which trigger rebuilds,
 * and the ResultViewListener callbacks toggle the progress overlay, report errors or open the
 * logout dialog. viewModel must be set before onViewCreated, and controller before the observers
 * are added.
 */
package com.teldenix.thinkspace.fragments.navigation.result;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.results.ViewResult;
import com.teldenix.thinkspace.utils.UtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.List;

public final class ResultFragment extends Fragment implements ResultViewListener, ResultController.ResultCallbacks
{

    private ResultViewModel viewModel;
    private NavController navController;
    private ResultController controller;


    /**
     * newInstance sets no arguments, while onViewCreated reads the examId argument that navigation
     * supplies.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    public android.view.View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives view
        // recreation and configuration changes.
        ViewModel viewModel = new ViewModelProvider(this).get(ResultViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).get(ResultViewModel::class.java)");
        ResultViewModel resultViewModel = (ResultViewModel) viewModel;
        this.viewModel = resultViewModel;
        if (resultViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The listener is registered before fetchHomeData is called in initViews, so that fetch's
        // callbacks reach this fragment.
        resultViewModel.setListener(this);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.result_fragment, viewGroup, false);
    }


    @SuppressLint({"FragmentLiveDataObserve"})
    private final void initViews() {
        // A new controller is made for each view, starting empty until LiveData delivers its
        // latest values to the new observers.
        this.controller = new ResultController((ResultController.ResultCallbacks) this);
        View view = getView();
        // If the layout has no such recycler view, view setup is skipped, but the observers still
        // feed the controller.
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) (view == null ? null : view.findViewById(R.id.result_epoxy_recyclerView));
        if (epoxyRecyclerView != null) {
            // A span count of 2 lays the cards out two per row.
            epoxyRecyclerView.setLayoutManager(new GridLayoutManager((Context) requireContext(), 2));
            epoxyRecyclerView.setController(this.controller);
            epoxyRecyclerView.setHasFixedSize(false);
        }
        ResultViewModel resultViewModel = this.viewModel;
        if (resultViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Observed with the view's lifecycle owner, so the observers end with the view.
        resultViewModel.getLiveExamName().observe(getViewLifecycleOwner(), s -> applyExamName(this, s));


        ResultViewModel resultViewModel2 = this.viewModel;
        if (resultViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Each emitted list replaces the controller's list; a null emission fails at the non-null
        // check in applyItemList.
        resultViewModel2.getLiveResultItem().observe(getViewLifecycleOwner(), list -> applyItemList(this, list));


        ResultViewModel resultViewModel3 = this.viewModel;
        if (resultViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Called only after both observers are registered, so values the fetch posts are observed.
        resultViewModel3.fetchHomeData();
    }

    /**
     * A null name is passed straight through, which makes buildModels leave out the label.
     */
    private static final void applyExamName(ResultFragment resultFragment, String str) {
        Intrinsics.checkNotNullParameter(resultFragment, "this$0");
        ResultController resultController = resultFragment.controller;
        if (resultController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
        resultController.setExamName(str);

    }

    private static final void applyItemList(
            ResultFragment resultFragment,
            List<ViewResult.ResultItem> list) {
        Intrinsics.checkNotNullParameter(resultFragment, "this$0");
        ResultController resultController = resultFragment.controller;

        if (resultController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(list, "it");
        resultController.setItemList(list);

    }

    /**
     * getValue builds ResultFragmentArgs from the Bundle supplied by NavArgsBundleProvider.
     */
    private static final ResultFragmentArgs resolveArgs(NavArgsLazy<ResultFragmentArgs> $this$resolveArgs) {
        return $this$resolveArgs.getValue();
    }

    @Override
    public void onFailure() {
        View view = getView();
        View view2 = null;
        // The toast needs a context, so none is shown without a view; progressView is still
        // called, with a null view in that case.
        Context context = view == null ? null : view.getContext();
        if (context != null) {
            UtilsKt.toast(context, viewModel.getErrorMessage());
        }
        View view3 = getView();
        if (view3 != null) {
            view2 = view3.findViewById(R.id.progress_overlay);
        }
        UtilsKt.progressView(view2, View.GONE);
    }

    @Override
    public void onNoNetwork() {
        View view = getView();
        if (view != null) {
             UtilsKt.snackBar(view, "Check Network Connectivity");
        }
    }

    @Override
    public void onSessionExpired() {
        // The toast does not depend on the view; navigation to the logout dialog happens only
        // while a view exists, using navController from onViewCreated.
        viewModel.getPrefConfig().displayToast("Session expired!!! Login again");
        if (getView() != null) {
            navController.navigate(R.id.action_global_logoutDialogFragment);
        }
    }

    @Override
    public void onStarted() {
        View view = getView();
        // Shows the overlay; onSuccess and onFailure hide it again with View.GONE.
        UtilsKt.progressView(view == null ? null : view.findViewById(R.id.progress_overlay), View.VISIBLE);
    }

    @Override
    public void onSuccess() {
        View view = getView();
        UtilsKt.progressView(view == null ? null : view.findViewById(R.id.progress_overlay), View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        this.navController = FragmentKt.findNavController(this);
        // A new NavArgsLazy is built on every view creation and resolved at once to read examId.
        String examId = resolveArgs(new NavArgsLazy(Reflection.getOrCreateKotlinClass(ResultFragmentArgs.class), new NavArgsBundleProvider(this))).getExamId();
        ResultViewModel resultViewModel = this.viewModel;

        if (resultViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The exam id is saved before initViews starts the fetch.
        resultViewModel.getPrefConfig().writeCurrentExamId(examId);
        initViews();
    }

    public void _$_clearFindViewByIdCache() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ResultFragment newInstance() {
            return new ResultFragment();
        }
    }
}
