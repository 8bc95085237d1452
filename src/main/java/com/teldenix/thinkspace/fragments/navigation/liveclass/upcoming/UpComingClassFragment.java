/*
 * Shows the upcoming live classes cached in preferences and, when one is tapped, fetches its
 * meeting details and navigates to the live class screen. When the view is created, the fragment
 * builds the adapter, formats the display name and calls setRecyclerView. That method loads the
 * Zoom SDK settings into fields and keeps only the cached classes whose status is "upcoming". A
 * tap reaches onLiveClassClick, which starts fetchDetail; its asynchronous callback stores the
 * meeting id and password and calls goToZoomActivity, which passes all six stored strings as
 * navigation arguments. The pause flag, toggled by onPause and onResume, lets that navigation
 * happen only while the fragment is resumed.
 */
package com.teldenix.thinkspace.fragments.navigation.liveclass.upcoming;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.adapter.LiveClassApiAdapter;
import com.teldenix.thinkspace.api.Api;
import com.teldenix.thinkspace.api.ApiClient;
import com.teldenix.thinkspace.fragments.navigation.liveclass.LiveClassListFragmentDirections;
import com.teldenix.thinkspace.model.zoom.ScoreZoom;
import com.teldenix.thinkspace.utils.UtilsKt;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple [Fragment] subclass.
 */
public final class UpComingClassFragment extends Fragment implements
        LiveClassApiAdapter.OnClassListClickListener {

    /**
     * setRecyclerView fills the SDK key, secret and domain from preferences, and a successful
     * fetchDetail response fills the meeting id and password; goToZoomActivity reads all of them.
     */
    private String sdkKey;
    private String sdkSecretKey;
    private String domain;
    private String meetingId;
    private String meetingPassword;
    /**
     * Set in onViewCreated to the stored user name followed by the email in parentheses with inner
     * spaces, in the form "name ( email )".
     */
    private String userName;
    private NavController navController;
    private LiveClassApiAdapter adapter;
    private UpComingClassViewModel viewModel;
    /**
     * True until the first onResume and again after each onPause; goToZoomActivity does nothing
     * while it is true.
     */
    private boolean pause = true;

    /**
     * Requests one live class's meeting details and opens the class on success. The progress
     * overlay is shown here and hidden in both callback paths, and the request body carries the
     * stored user and unique id alongside the class id.
     */
    private void fetchDetail(String liveClassId) {
        View view = this.getView();
        UtilsKt.progressView(view == null ? null : view.findViewById(R.id.progress_overlay), View.VISIBLE);
        String user = viewModel.getPrefConfig().readUser();
        String readUnique_id = viewModel.getPrefConfig().readUnique_id();
        // enqueue returns at once, and the result arrives later in onResponse or onFailure, when
        // the view may already be gone; that is why every callback path checks getView for null.
        ApiClient.getApiClientLiveClassDetail().create(Api.class).score_live_class_detail(new ScoreZoom.LiveClassDetailPostData(user, readUnique_id, liveClassId)).enqueue(new Callback<ScoreZoom.LiveClassDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<ScoreZoom.LiveClassDetailResponse> call, @NonNull Response<ScoreZoom.LiveClassDetailResponse> response) {
                View view = UpComingClassFragment.this.getView();
                UtilsKt.progressView(view == null ? null : view.findViewById(R.id.progress_overlay), View.GONE);
                // Success needs both an HTTP 2xx status and a body whose result equals "1"; a null
                // body or any other result falls through to the message branch below.
                if (response.isSuccessful() && "1".equals(response.body() == null ? null : response.body().getResult())) {
                    String valueOf;
                    // A result of "1" without data only shows a toast and does not navigate.
                    if ((response.body() == null ? null : response.body().getData()) != null) {
                        UpComingClassFragment.this.meetingId = String.valueOf(response.body() == null ? null : response.body().getData().getMeeting_id());
                        UpComingClassFragment upComingClassFragment = UpComingClassFragment.this;
                        upComingClassFragment.meetingPassword = String.valueOf(response.body() == null ? null : response.body().getData().getMeeting_password());
                        // Called only after both meeting fields are assigned, because
                        // goToZoomActivity passes them as arguments.
                        UpComingClassFragment.this.goToZoomActivity();
                        return;
                    }
                    View view2 = UpComingClassFragment.this.getView();
                    if (view2 == null) {
                        return;
                    }
                    Context context = view2.getContext();
                    if (context == null) {
                        return;
                    }
                    UtilsKt.toast(context, "Something went wrong");
                    return;
                }
                String valueOf;
                // A 2xx response whose result is not "1" shows the body's status; a non-2xx
                // response shows the error body, or the HTTP message when there is no error body.
                if (response.isSuccessful()) {
                    view = UpComingClassFragment.this.getView();
                    if (view == null) {
                        return;
                    }
                    valueOf = String.valueOf(response.body() == null ? null : response.body().getStatus());
                } else {
                    view = UpComingClassFragment.this.getView();
                    if (view == null) {
                        return;
                    }
                    try {
                        valueOf = response.errorBody() == null ? response.message() : response.errorBody().string();
                    } catch (IOException e) {
                        valueOf = "Something went wrong. Please try again after some time.";
                    }
                }
                UtilsKt.snackBar(view, valueOf);
            }

            @Override
            public void onFailure(@NonNull Call<ScoreZoom.LiveClassDetailResponse> call, @NonNull Throwable t) {
                // Network or conversion failures hide the overlay and show a generic snackbar, but
                // only if the view still exists.
                View view = UpComingClassFragment.this.getView();
                UtilsKt.progressView(view == null ? null : view.findViewById(R.id.progress_overlay), View.GONE);
                View view2 = UpComingClassFragment.this.getView();
                if (view2 != null) {
                    UtilsKt.snackBar(view2, "Something went wrong. Please try again after some time.");
                }
            }
        });
    }

    private void goToZoomActivity() {
        // While paused the navigation is dropped and the request is not retried, so the user has
        // to tap the class again after returning.
        if (!pause) {
            NavDirections toLiveClassActivity = LiveClassListFragmentDirections.Companion.actionLiveClassListFragmentToLiveClassActivity(sdkKey, sdkSecretKey, domain, meetingId, meetingPassword, userName);
            navController.navigate(toLiveClassActivity);
        }
    }

    /**
     * Attaches the adapter and shows the upcoming classes cached in preferences as JSON, switching
     * between the list and the scroll view shown when there are none. It also loads the Zoom SDK
     * key, secret and domain that goToZoomActivity needs, so it must run before any class can be
     * opened.
     */
    private void setRecyclerView() {
        View view = this.getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R.id.up_class_list_recyclerView));
        if (recyclerView != null) {
            // this.adapter must already exist here, which onViewCreated ensures by creating it
            // first.
            recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(this.adapter);
        }
        String readZoomSdk = this.viewModel.getPrefConfig().readZoomSdk();
        sdkKey = readZoomSdk;
        String readZoomSecretKey = viewModel.getPrefConfig().readZoomSecretKey();
        sdkSecretKey = readZoomSecretKey;
        String readZoomDomain = viewModel.getPrefConfig().readZoomDomain();
        domain = readZoomDomain;
        try {
            String readZoomList = viewModel.getPrefConfig().readZoomList();
            // The TypeToken subclass keeps the generic element type, so Gson builds LiveClassData
            // objects instead of maps.
            Type type = new UpComingClassFragment$setRecyclerView$$inlined$fromJson$1().getType();
            List list = (List) new Gson().fromJson(readZoomList, type);
            // A null parse result returns without submitting anything, so both views keep their
            // layout visibility.
            if (list == null) {
                return;
            }

            List<ScoreZoom.LiveClassData> upList = new ArrayList<>();
            for (Iterator it = list.iterator(); it.hasNext(); ) {
                Object element = it.next();
                ScoreZoom.LiveClassData data = (ScoreZoom.LiveClassData) element;
                // Only entries whose class_status is exactly "upcoming" are kept: cached statuses
                // upcoming, completed and upcoming give two items, and the recycler view is shown.
                if ("upcoming".equals(data.getClass_status())) {
                    upList.add(data);
                }
            }
            boolean equals;
            // Comparing the boxed size with 0 is simply a test for an empty list.
            if (Integer.valueOf(upList.size()).equals(0)) {
                equals = true;
            } else equals = false;
            if (equals) {
                View view2 = getView();
                NestedScrollView nestedScrollView = (NestedScrollView) (view2 == null ? null : view2.findViewById(R.id.up_class_list_nestedScrollView));
                if (nestedScrollView != null) {
                    nestedScrollView.setVisibility(View.VISIBLE);
                }
                View view3 = getView();
                RecyclerView recyclerView1 = (RecyclerView) (view3 == null ? null : view3.findViewById(R.id.up_class_list_recyclerView));
                if (recyclerView1 != null) {
                    recyclerView1.setVisibility(View.GONE);
                }
            } else {
                View view2 = getView();
                NestedScrollView nestedScrollView = (NestedScrollView) (view2 == null ? null : view2.findViewById(R.id.up_class_list_nestedScrollView));
                if (nestedScrollView != null) {
                    nestedScrollView.setVisibility(View.GONE);
                }
                View view3 = getView();
                RecyclerView recyclerView2 = (RecyclerView) (view3 == null ? null : view3.findViewById(R.id.up_class_list_recyclerView));
                if (recyclerView2 != null) {
                    recyclerView2.setVisibility(View.VISIBLE);
                }
            }
            adapter.submitList(upList);
        } catch (Exception e) {
            View view2 = getView();
            if (view2 == null) {
                return;
            }
            Context context = view2.getContext();
            if (context == null) {
                return;
            }
            UtilsKt.toast(context, "Something went wrong");
        }
    }

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to this fragment and must exist before onViewCreated reads
        // preferences through it.
        viewModel = new ViewModelProvider(this).get(UpComingClassViewModel.class);
        return inflater.inflate(R.layout.up_coming_class_fragment, container, false);
    }

    @Override
    public void onLiveClassClick(int position, @NonNull ScoreZoom.LiveClassData item) {
        if (item.getLive_class_id() != null) {
            fetchDetail(item.getLive_class_id());
        } else {
            View view = getView();
            if (view == null) {
                return;
            }
            Context context = view.getContext();
            if (context == null) {
                return;
            }
            UtilsKt.toast(context, "Something went wrong");
        }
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
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The controller is looked up once here and reused for navigation after a detail fetch.
        navController = FragmentKt.findNavController(this);
        // Created before setRecyclerView, which attaches this adapter to the list and submits the
        // filtered classes to it.
        adapter = new LiveClassApiAdapter(this);
        userName = viewModel.getPrefConfig().readUserName() + " ( " + viewModel.getPrefConfig().readUserEmail() + " )";
        setRecyclerView();
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Returns a fragment with no arguments; everything it shows comes from preferences.
         */
        public UpComingClassFragment newInstance() {
            return new UpComingClassFragment();
        }
    }

    public static final Companion Companion = new Companion();
}
