package com.teldenix.thinkspace.model.testexam

import com.google.gson.annotations.SerializedName

/**
 * One exam question: q1 id, q2 text, q3 to q7 options 1 to 5, q8 seconds for the question.
 */
data class ExamQuestion(
    @SerializedName("q1")
    var q1: String = "",
    @SerializedName("q2")
    var q2: String? = null,
    @SerializedName("q3")
    var q3: String? = null,
    @SerializedName("q4")
    var q4: String? = null,
    @SerializedName("q5")
    var q5: String? = null,
    @SerializedName("q6")
    var q6: String? = null,
    @SerializedName("q7")
    var q7: String? = null,
    @SerializedName("q8")
    var q8: String? = null
)
