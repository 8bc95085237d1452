/*
 * Holds the Gson-mapped shapes for a subject call: a three-field body to send, and a reply
 * carrying status, result and a list of six-field rows.
 */
package com.teldenix.thinkspace.model.subject

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class SubjectSM {

    data class SubjectSmPostData(
        @SerializedName("ddc") var ddc: String,
        @SerializedName("vvb") var vvb: String,
        @SerializedName("azx") var azx: String)

    //Object for the Api Result
    data class SubjectSmResult(
        @SerializedName("data") val data: ArrayList<Data>? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("result") val result: String? = null
    )

    /**
     * Every field is nullable with a null default, so a key absent from the JSON leaves its field
     * null.
     */
    data class Data(
        @SerializedName("s1") val s1: String? = null,
        @SerializedName("s2") val s2: String? = null,
        @SerializedName("s3") val s3: String? = null,
        @SerializedName("s4") val s4: String? = null,
        @SerializedName("s5") val s5: String? = null,
        @SerializedName("s6") val s6: String? = null
    )

}
