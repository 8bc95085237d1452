/*
 * Gson model of three nullable strings, each left null when its JSON key is absent.
 */
package com.teldenix.thinkspace.model.listmock

import com.google.gson.annotations.SerializedName

data class Mocks(
    @SerializedName("m1")
    var m1: String? = null,
    @SerializedName("m2")
    var m2: String? = null,
    @SerializedName("m3")
    var m3: String? = null
)
