/*
 * Gson-mapped data holders for attending and submitting an exam: two request bodies for starting
 * an attempt, a response that carries exam timing fields and a list of Question entries, and a
 * request and response pair for submitting answers. Each @SerializedName repeats its property's
 * Kotlin name, so the annotation keeps the JSON key fixed even if the property is renamed. The
 * classes hold only per-instance data, with no methods or shared state.
 */
package com.teldenix.thinkspace.model.attendexam

import com.google.gson.annotations.SerializedName

/**
 * AttendExam has no members of its own; it only namespaces the nested classes, which are
 * referenced as AttendExam.Question and so on.
 */
class AttendExam {

    data class AttendExamPostData (
        @SerializedName("qqw")
        var qqw:String,
        @SerializedName("ads")
        var ads:String
    )

    /**
     * Sends the same qqw and ads keys as AttendExamPostData plus pkg and exam_id; all four are
     * non-null, so callers must supply every value.
     */
    data class AttendExamPostDataV2 (
        @SerializedName("qqw")
        var qqw:String,
        @SerializedName("ads")
        var ads:String,
        @SerializedName("pkg")
        var pkg:String,
        @SerializedName("exam_id")
        var exam_id:String

    )

    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor, and keys missing
     * from the JSON stay null; duration and seconds are Strings and need parsing before
     * arithmetic.
     */
    data class AttendExamResult (
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("result")
        val result:String? = null,
        @SerializedName("exam_id")
        val exam_id:String? = null,
        @SerializedName("d1")
        val d1:String? = null,
        @SerializedName("d2")
        val d2:String? = null,
        @SerializedName("duration")
        val duration:String? = null,
        @SerializedName("e")
        val e:String? = null,
        @SerializedName("attended_date")
        val attended_date:String? = null,
        @SerializedName("count")
        val count:String? = null,
        @SerializedName("seconds")
        val seconds:String? = null,
        @SerializedName("time")
        val time:String? = null,
        @SerializedName("current_time")
        val current_time:String? = null,
        @SerializedName("start_date_time")
        val start_date_time:String? = null,
        @SerializedName("image_server")
        val image_server:String? = null,
        @SerializedName("question")
        val question:ArrayList<AttendExam.Question>? = null,
        @SerializedName("exam_name")
        val exam_name:String? = null,
        @SerializedName("show_result")
        val show_result:String? = null
    )

    data class Question (
        @SerializedName("q1")
        val q1: String? = null,
        @SerializedName("q2")
        val q2:String? = null,
        @SerializedName("q3")
        val q3:String? = null,
        @SerializedName("q4")
        val q4:String? = null,
        @SerializedName("q5")
        val q5:String? = null,
        @SerializedName("q6")
        val q6:String? = null,
        @SerializedName("q7")
        val q7:String? = null,
        @SerializedName("q8")
        val q8:String? = null
    )


    /**
     * With Gson's default settings, null properties are left out when serializing, so unset fields
     * are absent from the request body.
     */
    data class SubmitLivePostData(
        @SerializedName("asd")
        val asd:String? = null,
        @SerializedName("mki")
        val mki:String? = null,
        @SerializedName("abc")
        val abc:List<String?>? = null,
        @SerializedName("nop")
        val nop:List<String?>? = null,
        @SerializedName("pqr")
        val pqr:List<String?>? = null,
        @SerializedName("fgh")
        val fgh:String? = null,

        )

    /**
     * Only status and result are mapped; Gson ignores any other keys in the response.
     */
    data class SubmitLiveResult (
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("result")
        val result:String? = null,
    )

}
