/*
 * Shows one attended exam from the result-list keys in preferences and offers three actions on its
 * exam id. The result button passes the id as a navigation argument. The detail button writes it
 * as the current exam id before navigating. The reattempt button asks the server for a fresh test,
 * stores it through ModulesNavFragment.storeTestExam and opens the test screen, just as a module
 * test would. The pending reattempt call is cancelled along with the view.
 */
package com.teldenix.thinkspace.fragments.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.api.Api;
import com.teldenix.thinkspace.api.ApiClient;
import com.teldenix.thinkspace.model.reattend.Reattend;
import com.teldenix.thinkspace.model.testexam.TestExam;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.utils.UtilsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One attended exam (its id, name, type and date as stored by the results list or the modules
 * screen): its result, its detailed result page, or a reattempt.
 */
public final class ResultViewNavFragment extends Fragment {

    private final PrefConfig prefConfig = new PrefConfig(MainApplication.Companion.getAppContext());
    private Call<TestExam> call;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_view_nav, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The controller and examId are read once here and captured by the click lambdas, so
        // changes to the stored keys while this screen is open do not reach the buttons.
        NavController navController = FragmentKt.findNavController(this);
        String examId = prefConfig.readResultsListA2();
        ((TextView) view.findViewById(R.id.result_view_exam_name_txt)).setText(prefConfig.readResultsListA3());
        ((TextView) view.findViewById(R.id.result_view_exam_type_txt)).setText(prefConfig.readResultsListA4());
        ((TextView) view.findViewById(R.id.result_view_exam_date_txt)).setText(prefConfig.readResultsListA5());
        // The result page gets the exam id as a Safe Args argument built from examId.
        view.findViewById(R.id.result_view_result_btn).setOnClickListener(v -> UtilsKt.safeNavigate(navController,
                ResultViewNavFragmentDirections.Companion.actionResultViewNavFragmentToResultFragment(examId)));
        view.findViewById(R.id.result_view_detail_btn).setOnClickListener(v -> {
            // The id is written at click time, just before navigating, so the detail page reads
            // this exam even if another screen changed the current exam id in the meantime.
            prefConfig.writeCurrentExamId(examId);
            UtilsKt.safeNavigate(navController, ResultViewNavFragmentDirections.Companion.actionResultViewNavFragmentToExamResultFragment());
        });
        // Each tap starts a new request and replaces the call field.
        view.findViewById(R.id.result_view_reattempt_btn).setOnClickListener(v -> reattendJson(examId));
    }

    private void reattendJson(String examId) {
        setProgress(View.VISIBLE);
        // The reattempt sends the stored user, unique id and this exam id; the reply has the same
        // TestExam shape as a module test.
        call = ApiClient.getApiClientReattend().create(Api.class)
                .user_exam_reattend(new Reattend(prefConfig.readUser(), prefConfig.readUnique_id(), examId));
        call.enqueue(new Callback<TestExam>() {
            @Override
            public void onResponse(Call<TestExam> call, Response<TestExam> response) {
                setProgress(View.GONE);
                View view = getView();
                // A reply after the view is destroyed is dropped before anything is stored.
                if (view == null) {
                    return;
                }
                TestExam body = response.body();
                if (!response.isSuccessful() || body == null) {
                    UtilsKt.snackBar(view, "Something went wrong. Try again after sometime.");
                } else if ("1".equals(body.getResult())) {
                    // Writes the test questions, ids, name and seconds before the test screen
                    // opens and reads them.
                    ModulesNavFragment.storeTestExam(prefConfig, body);
                    UtilsKt.safeNavigate(FragmentKt.findNavController(ResultViewNavFragment.this),
                            ResultViewNavFragmentDirections.Companion.actionResultViewNavFragmentToTestExamFragment());
                } else {
                    // Any result other than "1" shows the status, or "null" when it is null.
                    UtilsKt.snackBar(view, String.valueOf(body.getStatus()));
                }
            }

            @Override
            public void onFailure(Call<TestExam> call, Throwable t) {
                setProgress(View.GONE);
                if (getView() != null) {
                    UtilsKt.snackBar(getView(), "Something went wrong. Try again after sometime.");
                }
            }
        });
    }

    private void setProgress(int visibility) {
        View view = getView();
        if (view != null) {
            // Does nothing once the view is gone, which is the case when a late callback calls it.
            view.findViewById(R.id.result_view_progressBar).setVisibility(visibility);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is null unless a reattempt was tapped; cancelling makes the callback end in
        // onFailure, with no view to show a message on.
        if (call != null) {
            call.cancel();
        }
    }
}
