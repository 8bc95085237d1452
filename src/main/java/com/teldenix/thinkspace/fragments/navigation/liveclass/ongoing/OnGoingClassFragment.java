/*
 * Parses the live-class list stored in preferences as json and keeps the entries marked ongoing.
 * It shows them in LiveClassApiAdapter or, when none remain, in the empty-state scroll view. A tap
 * reaches onLiveClassClick, which shows the progress overlay and posts the user, unique id and
 * class id to the live class detail service. On a result of "1" it builds the screen arguments
 * from the Zoom settings in preferences plus the returned meeting id and password. Both callbacks
 * check getView first, because a response can arrive after the view is destroyed.
 */
package com.teldenix.thinkspace.fragments.navigation.liveclass.ongoing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.adapter.LiveClassApiAdapter;
import com.teldenix.thinkspace.api.Api;
import com.teldenix.thinkspace.api.ApiClient;
import com.teldenix.thinkspace.fragments.navigation.liveclass.LiveClassListFragmentDirections;
import com.teldenix.thinkspace.model.zoom.ScoreZoom;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.utils.UtilsKt;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the stored live classes whose class_status is "ongoing". Tapping one fetches its meeting id
 * and password and opens the live class screen, as the upcoming tab does.
 */
public final class OnGoingClassFragment extends Fragment implements LiveClassApiAdapter.OnClassListClickListener {

    /**
     * Built from the application context, so it can be created with the fragment before attachment
     * and holds no Activity.
     */
    private final PrefConfig prefConfig = new PrefConfig(MainApplication.Companion.getAppContext());

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.on_going_class_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is its own click listener, so each tap reaches onLiveClassClick with the
        // row's position and item.
        LiveClassApiAdapter adapter = new LiveClassApiAdapter(this);
        RecyclerView recyclerView = view.findViewById(R.id.on_class_list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        List<ScoreZoom.LiveClassData> classList;
        // Gson throws when the stored text is not a json array, for example an object. The catch
        // shows a toast and returns, which leaves the list empty and both views at their layout
        // defaults.
        try {
            classList = new Gson().fromJson(prefConfig.readZoomList(),
                    new TypeToken<List<ScoreZoom.LiveClassData>>() {}.getType());
        } catch (Exception e) {
            UtilsKt.toast(view.getContext(), "Something went wrong");
            return;
        }
        List<ScoreZoom.LiveClassData> ongoingList = new ArrayList<>();
        // classList is null when the stored json is the literal null, and that case is treated as
        // no classes.
        if (classList != null) {
            for (ScoreZoom.LiveClassData item : classList) {
                // The constant goes first, so an entry with a null class_status is skipped instead
                // of throwing. The match is case-sensitive, so "Ongoing" would be left out.
                if ("ongoing".equals(item.getClass_status())) {
                    ongoingList.add(item);
                }
            }
        }
        // Exactly one of the two views is visible. With 0 ongoing classes the empty scroll view
        // shows and the list is gone; with 1 or more it is the reverse.
        view.findViewById(R.id.on_class_list_nestedScrollView).setVisibility(ongoingList.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(ongoingList.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.submitList(ongoingList);
    }

    @Override
    public void onLiveClassClick(int position, @NonNull ScoreZoom.LiveClassData item) {
        // The overlay stays up until one of the callbacks hides it, which also keeps the user from
        // starting a second request meanwhile.
        UtilsKt.progressView(requireView().findViewById(R.id.progress_overlay), View.VISIBLE);
        ApiClient.getApiClientLiveClassDetail().create(Api.class).score_live_class_detail(new ScoreZoom.LiveClassDetailPostData(
                prefConfig.readUser(), prefConfig.readUnique_id(), item.getLive_class_id())).enqueue(new Callback<ScoreZoom.LiveClassDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<ScoreZoom.LiveClassDetailResponse> call, @NonNull Response<ScoreZoom.LiveClassDetailResponse> response) {
                // On Android, Retrofit runs callbacks on the main thread, but the user may have
                // left the screen. In that case there is nothing to update and the navigation is
                // dropped.
                View view = getView();
                if (view == null) {
                    return;
                }
                UtilsKt.progressView(view.findViewById(R.id.progress_overlay), View.GONE);
                ScoreZoom.LiveClassDetailResponse body = response.body();
                // A missing body, as with an HTTP error status, shows the generic message. A body
                // whose result is not "1", or that lacks data, shows the server's status text.
                // String.valueOf turns a null status into "null".
                if (body == null || !"1".equals(body.getResult()) || body.getData() == null) {
                    UtilsKt.snackBar(view, body == null ? "Something went wrong" : String.valueOf(body.getStatus()));
                    return;
                }
                // The name shown in the meeting takes the form "Name ( email )", built from the
                // stored name and email.
                String userName = prefConfig.readUserName() + " ( " + prefConfig.readUserEmail() + " )";
                // The action is defined on the live class list destination, so this navigation
                // resolves only while that list is the nav controller's current destination.
                FragmentKt.findNavController(OnGoingClassFragment.this).navigate(
                        LiveClassListFragmentDirections.Companion.actionLiveClassListFragmentToLiveClassActivity(
                                prefConfig.readZoomSdk(), prefConfig.readZoomSecretKey(), prefConfig.readZoomDomain(),
                                String.valueOf(body.getData().getMeeting_id()), String.valueOf(body.getData().getMeeting_password()), userName));
            }

            @Override
            public void onFailure(@NonNull Call<ScoreZoom.LiveClassDetailResponse> call, @NonNull Throwable t) {
                View view = getView();
                if (view != null) {
                    UtilsKt.progressView(view.findViewById(R.id.progress_overlay), View.GONE);
                    UtilsKt.snackBar(view, "Something went wrong. Please try again after some time.");
                }
            }
        });
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {}

        /**
         * Returns a fragment with no arguments, because everything it shows is read from
         * preferences.
         */
        public final OnGoingClassFragment newInstance() {
            return new OnGoingClassFragment();
        }
    }
}
