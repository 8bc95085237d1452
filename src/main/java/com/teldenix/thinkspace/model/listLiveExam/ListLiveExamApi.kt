/*
 * Gson models for a live exam listing: a post body of three required strings, and a response
 * wrapper holding status, result and a list of per-exam records.
 */
package com.teldenix.thinkspace.model.listLiveExam

import com.google.gson.annotations.SerializedName

class ListLiveExamApi {
    /**
     * All fields default to null, so absent JSON keys stay null, and data may be null rather than
     * empty.
     */
    data class ListLiveExamResult(
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("result")
        val result: String? = null,
        @SerializedName("data")
        val data: List<ListExamData>? = null
    )

    /**
     * Times and duration stay raw strings, and the JSON key exam_status fills class_status.
     */
    data class ListExamData(
        @SerializedName("live_exam_id")
        val live_exam_id: String? = null,
        @SerializedName("live_exam_name")
        val live_exam_name: String? = null,
        @SerializedName("start_time")
        val start_time: String? = null,
        @SerializedName("end_time")
        val end_time: String? = null,
        @SerializedName("duration")
        val duration: String? = null,
        @SerializedName("exam_status")
        val class_status: String? = null,
        @SerializedName("attempted_status")
        val attempted_status: String? = null,
        @SerializedName("attended_date")
        val attended_date: String? = null,
        @SerializedName("exam_time_type")
        val exam_time_type: String? = null

    )

    /**
     * Unlike the response types, all three fields are non-null with no defaults.
     */
    data class ListLiveExamPostData(
        @SerializedName("adb")
        var adb: String,
        @SerializedName("ftg")
        var ftg: String,
        @SerializedName("kjg")
        var kjg: String

    )
}
