/*
 * Gson-mapped data classes for one request and its response: ResultsPostData carries two string
 * fields out, and ResultsPostResult brings back a status, a result and an optional list of Data
 * rows.
 */
package com.teldenix.thinkspace.model.results

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class Results {

    data class ResultsPostData(

        @SerializedName("wer")
        var wer: String,

        @SerializedName("xcv")
        var xcv: String
    )

    /**
     * Every parameter has a default, so a no-argument constructor exists and any key missing from
     * the JSON stays null.
     */
    data class ResultsPostResult(
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("result")
        val result: String? = null,
        @SerializedName("data")
        val data: ArrayList<Data>? = null,
    )

    data class Data(
        @SerializedName("a1")
        val a1: String? = null,
        @SerializedName("a2")
        val a2: String? = null,
        @SerializedName("a3")
        val a3: String? = null,
        @SerializedName("a4")
        val a4: String? = null,
        @SerializedName("a5")
        val a5: String? = null,
    )
}
