/*
 * Gson-mapped models for a detail dashboard: a three-string payload, and a result holding status
 * text, package fields and a Data block of counts plus best5 and worst5 lists. Every result-side
 * property defaults to null, so any key absent from the JSON stays null.
 */
package com.teldenix.thinkspace.model.detaildash

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Holds no state and only groups the nested classes, referenced as DetailDash.Data and so on.
 */
class DetailDash {

    /**
     * No defaults and no nullable types, so all three strings must be given at construction.
     */
    data class DetailDashPostData(
        @SerializedName("aaa")
        var aaa: String,
        @SerializedName("bbb")
        var bbb: String,
        @SerializedName("ccc")
        var ccc: String
    )

    /**
     * The JSON key "package" is read into package_id.
     */
    data class DetailDashResult(
        @SerializedName("status") val status: String? = null,
        @SerializedName("result") val result: String? = null,
        @SerializedName("package_type") val  package_type: String ?= null,
        @SerializedName("package") val  package_id: String ?= null,
        @SerializedName("data") var data: Data? = null

    )

    /**
     * Counts arrive as strings and must be parsed before any arithmetic.
     */
    data class  Data(
        @SerializedName("mock_count") val mock_count: String ?= null,
        @SerializedName("live_count") val live_count: String ?= null,
        @SerializedName("sub_count") val sub_count: String ?= null,
        @SerializedName("mod_count") val mod_count: String ?= null,
        @SerializedName("best5") var best5: ArrayList<Best5> ?= null,
        @SerializedName("worst5") val  worst5: ArrayList<Worst5> ?= null

    )

    /**
     * Each best5 list entry reads keys b1 through b7.
     */
    data class  Best5(
        @SerializedName("b1") val b1: String ?= null,
        @SerializedName("b2") val b2: String ?= null,
        @SerializedName("b3") val b3: String ?= null,
        @SerializedName("b4") val b4: String ?= null,
        @SerializedName("b5") val b5: String ?= null,
        @SerializedName("b6") val b6: String ?= null,
        @SerializedName("b7") val b7: String ?= null

    )


    /**
     * Each worst5 list entry reads keys w1 through w7.
     */
    data class Worst5(
        @SerializedName("w1") val w1: String ?= null,
        @SerializedName("w2") val w2: String ?= null,
        @SerializedName("w3") val w3: String ?= null,
        @SerializedName("w4") val w4: String ?= null,
        @SerializedName("w5") val w5: String ?= null,
        @SerializedName("w6") val w6: String ?= null,
        @SerializedName("w7") val w7: String ?= null
    )


}
