package com.teldenix.thinkspace.model.listsubjects

import com.google.gson.annotations.SerializedName

/**
 * One subject: s1 id, s2 name, s3 description, s4 image url. Absent keys stay null.
 */
data class ListSubjectsData(
    @SerializedName("s1")
    var s1: String? = null,
    @SerializedName("s2")
    var s2: String? = null,
    @SerializedName("s3")
    var s3: String? = null,
    @SerializedName("s4")
    var s4: String? = null
)
