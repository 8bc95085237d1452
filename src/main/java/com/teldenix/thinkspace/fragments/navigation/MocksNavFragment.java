/*
 * Shows the mock list stored in preferences as JSON. When a mock is tapped, it asks the server to
 * start that mock, then moves to the mock exam screen. onViewCreated parses the stored list into
 * the adapter, which reports taps back through onMockClick. That method checks the network and the
 * demo rule before it calls attendMockJson. The call field holds the request in flight so
 * onDestroyView can cancel it, and the callbacks look up the view again because they may run after
 * it is gone.
 */
package com.teldenix.thinkspace.fragments.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.adapter.MockListAdapter;
import com.teldenix.thinkspace.api.Api;
import com.teldenix.thinkspace.api.ApiClient;
import com.teldenix.thinkspace.model.attendmock.AttendMock;
import com.teldenix.thinkspace.model.listmock.Mocks;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.utils.UtilsKt;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the package's mock tests (stored by the package home as the mock list). A mock opens the
 * mock exam with its questions.
 */
public final class MocksNavFragment extends Fragment implements MockListAdapter.OnMockListClickListener {

    /**
     * Uses the application context, which is available at field initialisation, before the
     * fragment has a context of its own.
     */
    private final PrefConfig prefConfig = new PrefConfig(MainApplication.Companion.getAppContext());
    /**
     * Holds the most recent attend request so onDestroyView can cancel it; each tap that reaches
     * attendMockJson overwrites it.
     */
    private Call<AttendMock> call;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mocks_nav, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The anonymous TypeToken subclass keeps the element type that generic erasure would drop;
        // if nothing is stored, Gson returns null for the null string and the adapter is handed
        // null.
        ArrayList<Mocks> mocks = new Gson().fromJson(prefConfig.readMockListArray(),
                new TypeToken<ArrayList<Mocks>>() {}.getType());
        RecyclerView recyclerView = view.findViewById(R.id.mocks_frag_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter receives the same demo flag that onMockClick checks, and this fragment as
        // its click listener.
        recyclerView.setAdapter(new MockListAdapter(mocks, requireContext(), prefConfig.readDemo(), this));
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMockClick(int position, Mocks item) {
        // The network is checked before the demo rule, so an offline user in demo mode sees the
        // connection message even for a locked mock.
        if (!UtilsKt.hasNetwork()) {
            UtilsKt.snackBar(requireView(), "Check network connection");
        } else if (prefConfig.readDemo().equals("1") && !"0".equals(item.getM3())) {
            // In demo mode only the mocks shown without a lock open.
            prefConfig.displayToast("Upgrade the package.");
        } else {
            attendMockJson(item);
        }
    }

    private void attendMockJson(Mocks item) {
        // The spinner is shown before the request is sent and hidden first in both callbacks,
        // whatever the outcome.
        setProgress(View.VISIBLE);
        // The request carries the stored user and unique id together with the tapped mock's m1.
        call = ApiClient.getApiClientAttendMocks().create(Api.class)
                .user_attend_mocks(new AttendMock(prefConfig.readUser(), prefConfig.readUnique_id(), item.getM1()));
        call.enqueue(new Callback<AttendMock>() {
            @Override
            public void onResponse(Call<AttendMock> call, Response<AttendMock> response) {
                setProgress(View.GONE);
                View view = getView();
                // A reply can arrive after the view is destroyed; it is then dropped before
                // anything is written, including its questions.
                if (view == null) {
                    return;
                }
                AttendMock body = response.body();
                // An HTTP error and an empty body both end in the generic message; only a parsed
                // body with result "1" moves on.
                if (!response.isSuccessful() || body == null) {
                    UtilsKt.snackBar(view, "Something went wrong. Try again after sometime.");
                } else if ("1".equals(body.getResult())) {
                    // What the mock exam reads: its questions and the exam id it submits under.
                    prefConfig.writeMockQuestionArray(new Gson().toJson(body.getQuestion()));
                    prefConfig.writeMockExamId(body.getExam_id());
                    prefConfig.writeMockExamName(body.getExam_name());
                    // The same exam id is also stored as the current exam id, the key
                    // ResultViewNavFragment writes before its detail page.
                    prefConfig.writeCurrentExamId(body.getExam_id());
                    FragmentKt.findNavController(MocksNavFragment.this).navigate(R.id.action_mocksNavFragment_to_mockExamFragment);
                } else {
                    // Any other result shows the status text; String.valueOf turns a null status
                    // into the text "null" instead of throwing.
                    UtilsKt.snackBar(view, String.valueOf(body.getStatus()));
                }
            }

            @Override
            public void onFailure(Call<AttendMock> call, Throwable t) {
                setProgress(View.GONE);
                // A call cancelled in onDestroyView also ends here, but with no view the snackbar
                // is skipped.
                if (getView() != null) {
                    UtilsKt.snackBar(getView(), "Something went wrong. Try again after sometime.");
                }
            }
        });
    }

    /**
     * Looks the progress bar up on every call instead of keeping a reference, and does nothing
     * once the view is destroyed.
     */
    private void setProgress(int visibility) {
        View view = getView();
        if (view != null) {
            view.findViewById(R.id.mocks_frag_progressBar).setVisibility(visibility);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is null until the first mock that reaches attendMockJson; cancelling keeps a
        // late reply from updating this fragment.
        if (call != null) {
            call.cancel();
        }
    }
}
