/*
 * Gson-mapped banner response: OnlineBannerResponse wraps a result, a status and an optional list
 * of Banner entries, and each entry may embed a Packages.PackData parsed from its nested pack_data
 * object.
 */
package com.teldenix.thinkspace.model.banner

import com.google.gson.annotations.SerializedName
import com.teldenix.thinkspace.model.packages.Packages

class OnlineBanner {
    data class OnlineBannerResponse(
        @SerializedName("result")
        var result: String,
        @SerializedName("status")
        var status: String,
        @SerializedName("data")
        var data: List<Banner>? = null
    )
    /**
     * Every field is nullable and defaults to null, so a banner whose JSON omits any key,
     * including pack_data, still parses with that field left null.
     */
    data class Banner(
        @SerializedName("online_banner_id")
        var online_banner_id: String? = null,
        @SerializedName("online_service_id")
        var online_service_id: String? = null,
        @SerializedName("online_banner_text")
        var online_banner_text: String? = null,
        @SerializedName("online_banner_image")
        var online_banner_image: String? = null,
        @SerializedName("pack_data")
        var pack_data: Packages.PackData? = null
    )
}
