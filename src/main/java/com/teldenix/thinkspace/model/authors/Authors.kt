/*
 * Gson-mapped models for authors: AuthorsPostData holds two required strings, and AuthorsResult
 * reads back status, result and a list of Data rows.
 */
package com.teldenix.thinkspace.model.authors

import com.google.gson.annotations.SerializedName

class Authors {
    data class AuthorsResult(
        @SerializedName("data")
        val data: ArrayList<Data>? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("result")
        val result: String? = null
    )

    /**
     * With every field nullable and defaulted to null, a key missing from the JSON stays null.
     */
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
        val a5: String? = null
    )

    /**
     * Neither field has a default, so callers must pass both.
     */
    data class AuthorsPostData(
        @SerializedName("ddf")
        var ddf: String,
        @SerializedName("bbn")
        var bbn: String
    )
}
