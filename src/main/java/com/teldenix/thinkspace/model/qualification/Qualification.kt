/*
 * Gson-mapped shapes for listing qualifications: a request body and a response carrying an
 * optional list of c1/c2 entries.
 */
package com.teldenix.thinkspace.model.qualification

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class Qualification {

    /**
     * class_packList stays null when the JSON omits it, so readers must null-check it before
     * iterating.
     */
    data class ListQualifResult(
        @SerializedName("status")  val status: String? = null,
        @SerializedName("result")  val result: String? = null,
        @SerializedName("class_packList")  val class_packList: ArrayList<Data>? = null
    )

    data class Data(
        @SerializedName("c1")  val c1: String? = null,
        @SerializedName("c2")  val c2: String? = null
    )

    data class ListQualifPostData(
        @SerializedName("ddd") var ddd: String,
        @SerializedName("hhj")  var hhj: String
    )

}
