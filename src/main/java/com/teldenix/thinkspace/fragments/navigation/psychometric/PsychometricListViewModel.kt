/*
 * A screen sets the listener, then calls fetchPsyQuestions with a test picked from the list. The
 * view model posts the user, unique id and exam id to the psychometric exam service. A result of
 * "1" with at least one question converts each question, writes the preferences, then calls
 * onSuccess and onStartExam in that order. Any other parsed result leads to onError with the
 * status text, while HTTP errors and transport failures lead to onFailure.
 */
package com.teldenix.thinkspace.fragments.navigation.psychometric

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.model.psychometric.PsyTestApi
import com.teldenix.thinkspace.model.slider.SliderItem
import com.teldenix.thinkspace.model.testexam.ExamQuestion
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.hasNetwork
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the psychometric test list the screen was opened with, and loads a chosen test
 * (psychometric-test-attempt). A loaded test is handed to the exam screen in the form it reads: the
 * questions as ExamQuestion in the test-question preference (q1 id, q2 text, q3 to q7 options), the
 * test id, name and time in their preferences, and the raw questions with their option marks.
 */
class PsychometricListViewModel : ViewModel() {
    var listener: PsychometricListListener? = null
    /**
     * This must be assigned before it is read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var psyTestListResponse: PsyTestApi.PsyTestListData
    var bannerList: List<SliderItem> = ArrayList()
    var errorMessage = ""
    var mQuestionDataList: List<PsyTestApi.PsyTestExamQuestionObj> = ArrayList()
    private val prefConfig = PrefConfig(MainApplication.appContext)

    fun fetchPsyQuestions(item: PsyTestApi.PsyTestExam) {
        if (!hasNetwork()) {
            errorMessage = "Check Network Connectivity"
            listener?.onNoNetwork()
            return
        }
        val api = ApiClient.getApiClientPsyExam().create(Api::class.java)
        val call = api.score_psy_test_exam(
            PsyTestApi.PsyTestExamPostData(prefConfig.readUser(), prefConfig.readUnique_id(), item.exam_id.toString()))
        listener?.onStarted()
        call.enqueue(object : Callback<PsyTestApi.PsyTestExamResponse> {
            override fun onResponse(call: Call<PsyTestApi.PsyTestExamResponse>, response: Response<PsyTestApi.PsyTestExamResponse>) {
                val body = response.body()
                if (!response.isSuccessful) {
                    errorMessage = "Something went wrong. Try again after sometime."
                    listener?.onFailure()
                } else if (body?.result == "1" && !body.data?.pquestions.isNullOrEmpty()) {
                    // The check above has already ruled out a null data or question list here.
                    mQuestionDataList = body.data!!.pquestions!!
                    val questions = mQuestionDataList.map { obj ->
                        val options = obj.options.orEmpty().map { it.Option_value }
                        // A missing question id becomes "", so the first field of ExamQuestion is
                        // never null.
                        ExamQuestion(obj.question?.question_id.orEmpty(), obj.question?.question, options.getOrNull(0),
                            options.getOrNull(1), options.getOrNull(2), options.getOrNull(3), options.getOrNull(4))
                    }
                    // The first edata entry supplies the name and seconds. Without one, the list
                    // item's name is used and the seconds are written as null.
                    val detail = body.data.edata?.firstOrNull()
                    prefConfig.writeTestQuestionArray(Gson().toJson(questions))
                    prefConfig.writeTestExamId(item.exam_id)
                    prefConfig.writeTestExamName(detail?.name ?: item.name)
                    prefConfig.writeTestExamSeconds(detail?.time_in_seconds)
                    listener?.onSuccess()
                    listener?.onStartExam()
                } else {
                    // A missing body makes this the text "null", because toString on null yields
                    // "null" in Kotlin.
                    errorMessage = body?.status.toString()
                    listener?.onError()
                }
            }

            override fun onFailure(call: Call<PsyTestApi.PsyTestExamResponse>, t: Throwable) {
                errorMessage = "Something went wrong. Try again after sometime."
                listener?.onFailure()
            }
        })
    }
}
