package com.teldenix.thinkspace.model.listmodules

import com.google.gson.annotations.SerializedName

/**
 * One module: m1 id, m2 name, m3 description, m4 image url. Absent keys stay null.
 */
data class ListModulesData(
    @SerializedName("m1")
    var m1: String? = null,
    @SerializedName("m2")
    var m2: String? = null,
    @SerializedName("m3")
    var m3: String? = null,
    @SerializedName("m4")
    var m4: String? = null
)
