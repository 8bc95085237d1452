/*
 * Gson-mapped request and response shapes for the psychometric test calls, grouped as nested data
 * classes of PsyTestApi. Request classes are serialized to JSON as given. Every response class has
 * nullable fields defaulting to null, so a key missing from the reply leaves that field null. The
 * test list, one test's questions and the answer submission each nest further data classes. The
 * @SerializedName keys, not the Kotlin names, must match the server.
 */
package com.teldenix.thinkspace.model.psychometric

import com.google.gson.annotations.SerializedName
import com.teldenix.thinkspace.model.attendexam.AttendExam

/**
 * PsyTestApi holds no state; its nested classes are not inner, so they are built as
 * PsyTestApi.PsyPostData(...) without an outer instance.
 */
class PsyTestApi {
    /**
     * Both fields are non-null with no defaults, so every request must supply them;
     * PsyTestListPostData repeats the same two keys.
     */
    data class PsyPostData(
        @SerializedName("jcf")
        var jcf: String,
        @SerializedName("zur")
        var zur: String
    )

    /**
     * questions parses into AttendExam.Question, so changes to that type change how this reply is
     * read.
     */
    data class PsyResponse(
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("result")
        val result: String? = null,
        @SerializedName("questions")
        val questions:List<AttendExam.Question>? = null
    )

    /**
     * Unlike the other request classes, every field here is nullable and defaulted, so a caller
     * may leave any of them out.
     */
    data class PsySubmitPostData(
        @SerializedName("hef")
        val hef: String? = null,
        @SerializedName("lwr")
        val lwr: String? = null,
        @SerializedName("qst")
        val qst: String? = null,
        @SerializedName("opt")
        val opt: String? = null,
    )

    data class PsySubmitResponse(
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("result")
        val result: String? = null,
        @SerializedName("examid")
        val examid: String? = null,
    )


    data class PsyTestListPostData(
        @SerializedName("jcf")
        var jcf: String,
        @SerializedName("zur")
        var zur: String
    )

    /**
     * The exam list and counts can appear both at the top level and inside data; nothing here says
     * which one is filled, so readers should null-check both. The counts and the percentage are
     * strings, so any arithmetic needs a parse that can fail on blank or non-numeric text.
     */
    data class PsyTestListResponse(
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("result")
        val result: String? = null,
        @SerializedName("data")
        val data: PsyTestListData? = null,
        @SerializedName("exams")
        val exams: List<PsyTestExam>? = null,
        @SerializedName("completed_test_count")
        val completed_test_count: String? = null,
        @SerializedName("total_test_count")
        val total_test_count: String? = null,
        @SerializedName("completed_percentage")
        val completed_percentage: String? = null
    )

    data class PsyTestListData(
        @SerializedName("exams")
        val exams: List<PsyTestExam>? = null,
        @SerializedName("completed_test_count")
        val completed_test_count: String? = null,
        @SerializedName("total_test_count")
        val total_test_count: String? = null,
        @SerializedName("completed_percentage")
        val completed_percentage: String? = null
    )

    data class PsyTestExam(
        @SerializedName("exam_id")
        val exam_id: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("no_ques")
        val no_ques: String? = null,
        @SerializedName("time")
        val time: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("is_completed")
        val is_completed: String? = null,
        @SerializedName("img")
        val test_icon: String? = null,
    )

    /**
     * Adds dhr to the two keys of the list request.
     */
    data class PsyTestExamPostData(
        @SerializedName("jcf")
        var jcf: String,
        @SerializedName("zur")
        var zur: String,
        @SerializedName("dhr")
        var dhr: String
    )

    data class PsyTestExamResponse(
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("result")
        val result: String? = null,
        @SerializedName("data")
        val data: PsyTestExamData? = null,
    )

    /**
     * edata and pquestions are separate lists; nothing here links an edata entry to its questions.
     */
    data class PsyTestExamData(
        @SerializedName("edata")
        val edata: List<PsyTestExamDetail>? = null,
        @SerializedName("pquestions")
        val pquestions: List<PsyTestExamQuestionObj>? = null
    )

    data class PsyTestExamDetail(
        @SerializedName("exam_id")
        val exam_id: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("no_ques")
        val no_ques: String? = null,
        @SerializedName("time")
        val time: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("time_in_seconds")
        val time_in_seconds: String? = null
    )

    data class PsyTestExamQuestionObj(
        @SerializedName("question")
        val question: PsyTestExamQuestion? = null,
        @SerializedName("options")
        val options: List<PsyTestExamOption>? = null
    )

    data class PsyTestExamQuestion(
        @SerializedName("ptype")
        val ptype: String? = null,
        @SerializedName("question")
        val question: String? = null,
        @SerializedName("qtype")
        val qtype: String? = null,
        @SerializedName("question_id")
        val question_id: String? = null
    )

    data class PsyTestExamOption(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("exam")
        val exam: String? = null,
        @SerializedName("question_id")
        val question_id: String? = null,
        @SerializedName("Option_value")
        val Option_value: String? = null,
        @SerializedName("Option_Mark")
        val Option_Mark: String? = null
    )

    data class PsyTestExamSubmitPostData(
        @SerializedName("jcf")
        var jcf: String,
        @SerializedName("zur")
        var zur: String,
        @SerializedName("dhr")
        var dhr: String,
        @SerializedName("deg")
        var deg: MutableList<String>,
        @SerializedName("qis")
        var qis: MutableList<String>,
        @SerializedName("qtp")
        var qtp: MutableList<String>
    )


    data class PsyTestExamSubmitResponse(
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("result")
        val result: String? = null,
        @SerializedName("data")
        val data: PsyTestExamSubmitData? = null,
    )

    /**
     * res and msg are both optional strings, so success must be judged from their text or from the
     * outer status.
     */
    data class PsyTestExamSubmitData(
        @SerializedName("res")
        val res: String? = null,
        @SerializedName("msg")
        val msg: String? = null
    )
}
