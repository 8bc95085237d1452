/*
 * Loads a candidate's exam result and exposes it to the UI. fetchHomeData checks the network,
 * reads the user, unique id and current exam id from PrefConfig, posts them through the Retrofit
 * Api, and reports progress to an optional ResultViewListener. When a successful response passes
 * the result check, setResponse publishes the exam name and a list of seven labelled rows through
 * LiveData. Each failure path sets errorMessage before it calls its listener method. The listener
 * must be set before fetchHomeData is called, or onStarted and the later callbacks are missed.
 */
package com.teldenix.thinkspace.fragments.navigation.result;

import android.graphics.Color;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.api.Api;
import com.teldenix.thinkspace.api.ApiClient;
import com.teldenix.thinkspace.model.results.ViewResult;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.utils.UtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResultViewModel extends ViewModel{
    /**
     * Created on the first getPrefConfig call, so fetchHomeData builds it only when it needs it.
     */
    private final Lazy prefConfig$delegate = LazyKt.lazy(ResultViewModel$prefConfig$2.INSTANCE);
    /**
     * Holds the message of the most recent failure; a success does not clear it.
     */
    private String errorMessage = "";
    /**
     * May be null; each call site checks for null, so without a listener the outcomes are silent.
     */
    private ResultViewListener listener;

    /**
     * Starts as null until a response is published.
     */
    private final MutableLiveData<String> mutableExamName = new MutableLiveData<>(null);
    private final MutableLiveData<List<ViewResult.ResultItem>> mutableResultItem = new MutableLiveData<>();


    /**
     * Returned as read-only LiveData so observers cannot post values.
     */
    public final LiveData<String> getLiveExamName()
    {
        return mutableExamName;
    }

    public final LiveData<List<ViewResult.ResultItem>> getLiveResultItem()
    {
        return mutableResultItem;
    }

    public final PrefConfig getPrefConfig() {
        return (PrefConfig) this.prefConfig$delegate.getValue();
    }

    private void setResponse(ViewResult.ViewResultResponse response)
    {
        // setValue must run on the main thread.
        mutableExamName.setValue(response.getExam_name());

        // The rows appear in this fixed order, seven of them, all with the same lock icon.
        List<ViewResult.ResultItem>list = new ArrayList<>();
        Integer icon = R.drawable.ic_action_lock;
        list.add(new ViewResult.ResultItem("Scored",response.getUser_score(), icon, null,null,Color.parseColor("")));
        list.add(new ViewResult.ResultItem("Attended",response.getAnswered(), icon, null,null,Color.parseColor("")));
        list.add(new ViewResult.ResultItem("Not Attended",response.getUnanswered(), icon, null,null,Color.parseColor("")));
        list.add(new ViewResult.ResultItem("Correct",response.getCorrect(), icon, null,null,Color.parseColor("")));
        list.add(new ViewResult.ResultItem("Wrong",response.getWrong(), icon, null,null,Color.parseColor("")));
        list.add(new ViewResult.ResultItem("Time Taken",response.getTime_taken(), icon, null,null,Color.parseColor("")));
        list.add(new ViewResult.ResultItem("Average Time",response.getAverage_time(), icon, null,null,Color.parseColor("")));


        mutableResultItem.setValue(list);
    }

    public final String getErrorMessage() {
        return errorMessage;
    }


    public final void setErrorMessage(String errorMessage) {
        // Throws NullPointerException on null, so errorMessage is never null.
        Intrinsics.checkNotNullParameter(errorMessage, "<set-?>");
        this.errorMessage = errorMessage;
    }


    public final ResultViewListener getListener() {
        return listener;
    }

    public final void setListener(ResultViewListener listener) {
        this.listener = listener;
    }


    public final void fetchHomeData() {
        // With no network, no request is built and only onNoNetwork fires.
        if (!UtilsKt.hasNetwork()) {
            setErrorMessage("Check Network Connectivity");

            ResultViewListener listener;

            if ((listener = this.listener) != null) {
                listener.onNoNetwork();
            }
        } else {
            // These three stored values form the post body for the result request.
            String user = getPrefConfig().readUser();
            String unique_id = getPrefConfig().readUnique_id();
            String current_exam_id = getPrefConfig().readCurrentExamId();

            // A new Api proxy is created on every fetch.
            Api api = ApiClient.getApiClientViewCandidateResult().create(Api.class);

            Call<ViewResult.ViewResultResponse> call = (api.score_result_non_webview(new ViewResult.ViewResultPostData(user, unique_id, current_exam_id)));
            ResultViewListener listener;
            // onStarted fires before enqueue, so the UI hears of the start before any callback can
            // arrive.
            if ((listener = this.listener) != null) {
                listener.onStarted();
            }
            call.enqueue(new Callback<ViewResult.ViewResultResponse>() {
                @Override
                public void onResponse(Call<ViewResult.ViewResultResponse> call, Response<ViewResult.ViewResultResponse> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    // isSuccessful means an HTTP 2xx status; other codes go to the generic message
                    // below.
                    if (response.isSuccessful()) {

                        ViewResult.ViewResultResponse body = response.body();

                        // A null body gives null here, so the comparison fails and control falls
                        // to the failure branch.
                        if (Intrinsics.areEqual(body == null ? null : body.getResult(), "")) {
                            setResponse(body);

                            ResultViewListener listener;

                            if ((listener = ResultViewModel.this.getListener()) != null) {
                                listener.onSuccess();
                            }
                            // Returning stops the success path from running into the failure
                            // handling below.
                            return;
                        }
                        if (Intrinsics.areEqual(body == null ? null : body.getResult(), "")) {
                            ResultViewModel.this.setErrorMessage(String.valueOf(body == null ? null : body.getStatus()));

                            ResultViewListener listener;

                            if ((listener = ResultViewModel.this.getListener()) != null) {
                                listener.onSessionExpired();
                            }
                            return;

                        }

                        // The server's status becomes the message; with a null body it is the text
                        // "null".
                        ResultViewModel.this.setErrorMessage(String.valueOf(body == null ? null : body.getStatus()));
                        ResultViewListener listener;

                        if ((listener = ResultViewModel.this.getListener()) != null) {
                            listener.onFailure();
                        }
                        return;
                    }
                    // Reached for non-2xx responses.
                    ResultViewModel.this.setErrorMessage("Something went wrong. Try again after sometime.");

                    ResultViewListener listener;

                    if ((listener = ResultViewModel.this.getListener()) != null) {
                        listener.onFailure();
                    }
                }

                @Override
                public void onFailure(Call<ViewResult.ViewResultResponse> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "");

                    // Network or parsing errors all get this same message; the Throwable is not
                    // shown to the user.
                    ResultViewModel.this.setErrorMessage("Something went wrong");

                    ResultViewListener listener;

                    if ((listener = ResultViewModel.this.getListener()) != null) {
                        listener.onFailure();
                    }


                }
            });


        }
    }
}
