/*
 * Shows the module list stored in preferences and requests the tapped module's test from the
 * server. onModuleClick applies the network and demo checks, and testExamJson sends the request.
 * The reply picks the route: result "1" stores the test through storeTestExam and opens the test
 * screen. Result "2" fills the result-view keys and opens the result view, and anything else shows
 * the server's status. storeTestExam is package-visible so ResultViewNavFragment stores a
 * reattempt the same way, and the call field lets onDestroyView cancel a pending request.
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
import com.teldenix.thinkspace.adapter.ModuleListAdapter;
import com.teldenix.thinkspace.api.Api;
import com.teldenix.thinkspace.api.ApiClient;
import com.teldenix.thinkspace.model.listmodules.ListModulesData;
import com.teldenix.thinkspace.model.testexam.TestExam;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.utils.UtilsKt;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the modules of the subject picked on the subjects screen (stored by it as the module
 * array). A module opens its test; one already attended opens its result view instead.
 */
public final class ModulesNavFragment extends Fragment implements ModuleListAdapter.OnModuleListClickListener {

    private final PrefConfig prefConfig = new PrefConfig(MainApplication.Companion.getAppContext());
    private Call<TestExam> call;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_modules_nav, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gson returns null when nothing is stored, and the adapter is then handed null.
        ArrayList<ListModulesData> modules = new Gson().fromJson(prefConfig.readModuleArray(),
                new TypeToken<ArrayList<ListModulesData>>() {}.getType());
        RecyclerView recyclerView = view.findViewById(R.id.modules_frag_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(new ModuleListAdapter(modules, requireContext(), prefConfig.readDemo(), this));
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onModuleClick(int position, ListModulesData item) {
        // The network is checked first, then the demo rule; for example, in demo mode position 0
        // reaches testExamJson while position 3 only shows the upgrade toast.
        if (!UtilsKt.hasNetwork()) {
            UtilsKt.snackBar(requireView(), "Check network connection");
        } else if (prefConfig.readDemo().equals("1") && position != 0) {
            // In demo mode only the first module opens, as its lock icon shows.
            prefConfig.displayToast("Upgrade the package.");
        } else {
            testExamJson(item);
        }
    }

    private void testExamJson(ListModulesData item) {
        // The spinner stays up until either callback hides it.
        setProgress(View.VISIBLE);
        // The request sends the stored user and unique id with the module's m1.
        call = ApiClient.getApiClientTestExam().create(Api.class)
                .user_test_exam(new TestExam(prefConfig.readUser(), prefConfig.readUnique_id(), item.getM1()));
        call.enqueue(new Callback<TestExam>() {
            @Override
            public void onResponse(Call<TestExam> call, Response<TestExam> response) {
                setProgress(View.GONE);
                View view = getView();
                // A reply after the view is destroyed is dropped before anything is stored or
                // navigated.
                if (view == null) {
                    return;
                }
                TestExam body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // An error response shows the server's error body text as sent, and falls back
                    // to the generic message.
                    UtilsKt.snackBar(view, errorText(response));
                } else if ("1".equals(body.getResult())) {
                    // The test is stored before navigating, so the test screen finds its questions
                    // and seconds when it opens.
                    storeTestExam(prefConfig, body);
                    FragmentKt.findNavController(ModulesNavFragment.this).navigate(R.id.action_modulesNavFragment_to_testExamFragment);
                } else if ("2".equals(body.getResult())) {
                    // Already attended: its result view offers the result and a reattempt.
                    prefConfig.writeResultsListA2(body.getExam_id());
                    // The module's m2 fills the name key and the status fills the type key.
                    prefConfig.writeResultsListA3(item.getM2());
                    prefConfig.writeResultsListA4(body.getStatus());
                    // The date key is emptied so a date left there by an earlier pick from the
                    // results list does not show in the result view.
                    prefConfig.writeResultsListA5("");
                    FragmentKt.findNavController(ModulesNavFragment.this).navigate(R.id.action_modulesNavFragment_to_resultViewNavFragment);
                } else {
                    // Any result other than "1" or "2" shows the body's status, or the text "null"
                    // when the status is null.
                    UtilsKt.snackBar(view, String.valueOf(body.getStatus()));
                }
            }

            @Override
            public void onFailure(Call<TestExam> call, Throwable t) {
                setProgress(View.GONE);
                // A request cancelled with the view also ends here, where the missing view skips
                // the snackbar.
                if (getView() != null) {
                    UtilsKt.snackBar(getView(), "Something went wrong. Try again after sometime.");
                }
            }
        });
    }

    /**
     * What the test screen and its timer read: questions, exam id, name and total seconds.
     */
    static void storeTestExam(PrefConfig prefConfig, TestExam body) {
        // The questions are serialised back to JSON for the test screen to parse. The exam id goes
        // to both the test key and the current-exam key.
        prefConfig.writeTestQuestionArray(new Gson().toJson(body.getQuestion()));
        prefConfig.writeTestExamId(body.getExam_id());
        prefConfig.writeCurrentExamId(body.getExam_id());
        prefConfig.writeTestExamName(body.getExam_name());
        // The seconds are stored as the server sends them, neither checked nor converted.
        prefConfig.writeTestExamSeconds(body.getSeconds());
    }

    /**
     * string() reads the error body stream through, so it is read once here; an IOException while
     * reading falls back to the generic text.
     */
    private static String errorText(Response<?> response) {
        try {
            return response.errorBody() != null ? response.errorBody().string()
                    : "Something went wrong. Try again after sometime.";
        } catch (IOException e) {
            return "Something went wrong. Try again after sometime.";
        }
    }

    private void setProgress(int visibility) {
        View view = getView();
        if (view != null) {
            view.findViewById(R.id.modules_frag_progressBar).setVisibility(visibility);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is null until the first module tap that reaches testExamJson; cancelling sends
        // the call to onFailure, where the missing view skips the snackbar.
        if (call != null) {
            call.cancel();
        }
    }
}
