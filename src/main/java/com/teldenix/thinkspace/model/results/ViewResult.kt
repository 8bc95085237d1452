/*
 * Nested Gson-mapped data classes with no logic of their own: a response with score figures,
 * answer and time lists and a question list, a question record of eleven optional strings, a
 * display row pairing text with an icon and a color, and a three-field request body. Gson fills
 * each field by its SerializedName key, so renaming a Kotlin property keeps the JSON format, while
 * changing a key string changes it.
 */
package com.teldenix.thinkspace.model.results

import android.graphics.Color
import com.google.gson.annotations.SerializedName

/**
 * The outer class holds no state and serves only as a namespace, so the types are reached as
 * ViewResult.ViewResultResponse and so on.
 */
class ViewResult {

    /**
     * Every field is nullable and defaults to null, so a key missing from the JSON leaves null
     * instead of failing; counts such as max_score and correct are kept as strings.
     */
    data class ViewResultResponse(
        @SerializedName("result")
        var result: String? = null,
        @SerializedName("status")
        var status: String? = null,
        @SerializedName("exam_name")
        var exam_name: String? = null,
        @SerializedName("user_answers")
        var user_answers: List<String>?= null,
        @SerializedName("max_score")
        var max_score: String?= null,
        @SerializedName("user_score")
        var user_score: String?= null,
        @SerializedName("total")
        var total: String?= null,
        @SerializedName("answered")
        var answered: String?= null,
        @SerializedName("unanswered")
        var unanswered: String?= null,
        @SerializedName("correct")
        var correct: String?= null,
        @SerializedName("wrong")
        var wrong: String?= null,
        @SerializedName("time")
        var time: List<String>?= null,
        @SerializedName("time_taken")
        var time_taken: String?= null,
        @SerializedName("average_time")
        var average_time: String?= null,
        @SerializedName("image_server")
        var image_server: String? = null,
        @SerializedName("question")
        var question: List<ViewResultQuestion>? = null
    )

    /**
     * Keys q1 to q11 map one-to-one, so any other key in a question object is dropped.
     */
    data class ViewResultQuestion(
        @SerializedName("q1")
        val q1: String? = null,
        @SerializedName("q2")
        val q2: String? = null,
        @SerializedName("q3")
        val q3: String? = null,
        @SerializedName("q4")
        val q4: String? = null,
        @SerializedName("q5")
        val q5: String? = null,
        @SerializedName("q6")
        val q6: String? = null,
        @SerializedName("q7")
        val q7: String? = null,
        @SerializedName("q8")
        val q8: String? = null,
        @SerializedName("q9")
        val q9: String? = null,
        @SerializedName("q10")
        val q10: String? = null,
        @SerializedName("q11")
        val q11: String? = null,
    )

    /**
     * color defaults to opaque black, the int that Color.parseColor returns for "#000000".
     */
    data class ResultItem(
        @SerializedName("header")
        var header: String? = null,
        @SerializedName("value")
        val value: String? = null,
        @SerializedName("icon")
        var icon: Int? = null,
        @SerializedName("user_mark")
        val user_mark: String? = null,
        @SerializedName("total_mark")
        val total_mark: String? = null,
        @SerializedName("color")
        val color: Int = Color.parseColor("#000000"),
    )

/**
 * Unlike the other types, all three fields are non-null with no defaults, so each must be given
 * when the object is built.
 */
data class ViewResultPostData(
    @SerializedName("cvb")
    var cvb: String ,
    @SerializedName("cde")
    var cde: String,
    @SerializedName("cxz")
    var cxz: String
)
}
