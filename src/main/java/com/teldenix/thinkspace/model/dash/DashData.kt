/*
 * Holds eight nullable strings, p1 through p8, that Gson fills from JSON keys of the same names.
 */
package com.teldenix.thinkspace.model.dash

import com.google.gson.annotations.SerializedName

/**
 * The fields are var, so callers can change values after parsing.
 */
data class DashData(
    @SerializedName("p1")
    var p1: String?=null,
    @SerializedName("p2")
    var p2: String?=null,
    @SerializedName("p3")
    var p3: String?=null,
    @SerializedName("p4")
    var p4: String?=null,
    @SerializedName("p5")
    var p5: String?=null,
    @SerializedName("p6")
    var p6: String?=null,
    @SerializedName("p7")
    var p7: String?=null,
    @SerializedName("p8")
    var p8: String?=null
)
