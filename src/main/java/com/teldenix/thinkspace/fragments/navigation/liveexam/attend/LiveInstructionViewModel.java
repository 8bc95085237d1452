/*
 * A screen sets the listener, then calls fetchAttendLive. The view model reads the user, unique
 * id, package id and chosen exam id from preferences, posts them to the attend live v2 service,
 * and reports the outcome through the listener. The text to show is left in errorMessage. On a
 * result of "1", the questions, count, id, seconds, time and name are written to both the
 * live-exam keys and the general test keys before goToAttendLive. Screens that read either set
 * therefore find the same exam. The listener may be null, and each call checks it.
 */
package com.teldenix.thinkspace.fragments.navigation.liveexam.attend;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.api.Api;
import com.teldenix.thinkspace.api.ApiClient;
import com.teldenix.thinkspace.model.attendexam.AttendExam;
import com.teldenix.thinkspace.preference.PrefConfig;
import com.teldenix.thinkspace.utils.UtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the live exam picked on the list (its id and the package from preferences) and stores
 * what the exam screens read; outcomes go to the listener.
 */
public final class LiveInstructionViewModel extends ViewModel {

    /**
     * Lazy, so PrefConfig is built on first use rather than when the view model is constructed.
     */
    private final Lazy<PrefConfig> prefConfigLazy = LazyKt.lazy(() -> new PrefConfig(MainApplication.Companion.getAppContext()));
    private LiveInstructionListener listener;
    /**
     * The listener reads this after a callback. It holds the last message set, and is "" before
     * any request.
     */
    private String errorMessage = "";

    public final PrefConfig getPrefConfig() {
        return prefConfigLazy.getValue();
    }

    public final void setListener(LiveInstructionListener listener) {
        this.listener = listener;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Call setListener first. Otherwise every outcome is silently dropped, although a successful
     * result still writes preferences.
     */
    public final void fetchAttendLive() {
        if (!UtilsKt.hasNetwork()) {
            errorMessage = "Check Network Connectivity";
            if (listener != null) listener.onNoNetwork();
            return;
        }
        PrefConfig prefConfig = getPrefConfig();
        Call<AttendExam.AttendExamResult> call = ApiClient.getApiClientAttendLiveV2().create(Api.class)
                .attend_live_exam_v2(new AttendExam.AttendExamPostDataV2(prefConfig.readUser(), prefConfig.readUnique_id(),
                        prefConfig.readPackage_id(), prefConfig.readAttendLiveExamId()));
        // onStarted fires after the call is built but before it is queued, so no other callback
        // can come before it.
        if (listener != null) listener.onStarted();
        call.enqueue(new Callback<AttendExam.AttendExamResult>() {
            @Override
            public void onResponse(Call<AttendExam.AttendExamResult> call, Response<AttendExam.AttendExamResult> response) {
                AttendExam.AttendExamResult data = response.body();
                if (!response.isSuccessful() || data == null) {
                    errorMessage = "Something went wrong. Try again after sometime.";
                    if (listener != null) listener.onFailure();
                    return;
                }
                // onSuccess fires for every parsed body before the result is checked. For example,
                // a result of "0" gives onSuccess followed by onSessionExpired, with errorMessage
                // holding the server's status text.
                if (listener != null) listener.onSuccess();
                errorMessage = String.valueOf(data.getStatus());
                if ("1".equals(data.getResult())) {
                    // The same keys the package home stores when it loads a live exam.
                    Gson gson = new Gson();
                    String questions = gson.toJson(data.getQuestion());
                    prefConfig.writeAttendLiveQuestionArray(questions);
                    prefConfig.writeTestQuestionArray(questions);
                    prefConfig.writeAttendLiveCount(data.getCount());
                    // The exam id returned by the server replaces the id that was posted, in both
                    // the live and the current-exam keys.
                    prefConfig.writeAttendLiveExamId(data.getExam_id());
                    prefConfig.writeCurrentExamId(data.getExam_id());
                    prefConfig.writeAttendLiveSeconds(data.getSeconds());
                    prefConfig.writeTestExamSeconds(data.getSeconds());
                    prefConfig.writeAttendLiveTime(data.getTime());
                    prefConfig.writeTestExamName(data.getExam_name());
                    prefConfig.writeTestExamResponse(gson.toJson(data));
                    // This fires only after every write above, so the next screen reads the new
                    // exam rather than an earlier one.
                    if (listener != null) listener.goToAttendLive();
                } else if ("0".equals(data.getResult())) {
                    if (listener != null) listener.onSessionExpired();
                } else {
                    if (listener != null) listener.onFailure();
                }
            }

            @Override
            public void onFailure(Call<AttendExam.AttendExamResult> call, Throwable t) {
                // Transport or conversion error. errorMessage is reset to the generic text before
                // the listener reads it.
                errorMessage = "Something went wrong. Try again after sometime.";
                if (listener != null) listener.onFailure();
            }
        });
    }
}
