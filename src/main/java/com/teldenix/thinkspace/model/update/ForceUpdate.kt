/*
 * Gson-mapped shapes for a version check: ForceUpdatePostData carries the outgoing fcv value, and
 * the reply parses into ForceUpdateResult, whose data holds ForceUpdateData. All reply fields are
 * nullable and default to null when a key is absent.
 */
package com.teldenix.thinkspace.model.update

import com.google.gson.annotations.SerializedName

class ForceUpdate {
    data class ForceUpdateResult(
        @SerializedName("result")
        val result: String? = null,

        @SerializedName("status")
        val status: String? = null,

        @SerializedName("data")
        val data: ForceUpdateData? = null
    )

    /**
     * version_code and block_ui are typed as String, so parsing does no numeric or boolean
     * conversion.
     */
    data class ForceUpdateData(
        @SerializedName("version_code")
        val version_code: String? = null,

        @SerializedName("version_name")
        val version_name: String? = null,

        @SerializedName("change_desc")
        val change_desc: String? = null,

        @SerializedName("block_ui")
        val block_ui: String? = null,
    )

    /**
     * fcv is non-null with no default, so every instance needs a value.
     */
    data class ForceUpdatePostData(
        @SerializedName("fcv")
        var fcv: String
    )
}
