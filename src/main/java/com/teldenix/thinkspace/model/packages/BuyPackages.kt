/*
 * Gson maps package-purchase JSON into these nested data classes, reading each field from the key
 * named in its SerializedName annotation. BuyPackagesResult nests a PackageData under
 * current_package, while the two post-data classes hold non-null strings with no defaults, so each
 * value must be passed when building them.
 */
package com.teldenix.thinkspace.model.packages

import com.google.gson.annotations.SerializedName

class BuyPackages {

    /**
     * Every field is nullable with a null default, so a key missing from the JSON leaves that
     * property null.
     */
    data class BuyPackagesResult(
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("result")
        val result: String? = null,
        @SerializedName("package")
        val packages: String? = null,
        @SerializedName("pkg_type")
        val pkg_type: String? = null,
        @SerializedName("price")
        val price: String? = null,
        @SerializedName("current_package")
        val current_package: PackageData? = null
    )

    data class PackageData(
        @SerializedName("p1")
        val p1: String? = null,
        @SerializedName("p2")
        val p2: String? = null,
        @SerializedName("p3")
        val p3: String? = null,
        @SerializedName("p4")
        val p4: String? = null,
        @SerializedName("p5")
        val p5: String? = null,
        @SerializedName("p6")
        val p6: String? = null,
        @SerializedName("p7")
        val p7: String? = null,
        @SerializedName("p8")
        val p8: String? = null,
        @SerializedName("p9")
        val p9: String? = null,
        @SerializedName("p10")
        val p10: String? = null,
        @SerializedName("is_free")
        val is_free: String? = null,
        val packName: String? = null
    )

    data class BuyPackPostData(
            @SerializedName("zxc")
            var zxc: String,
            @SerializedName("cvb")
            var cvb: String,
            @SerializedName("yui")
            var yui: String
        )

    /**
     * Uses the same zxc and cvb keys as BuyPackPostData but has no yui field.
     */
    data class BuyPackPostDataSignUp(
        @SerializedName("zxc")
        var zxc: String,
        @SerializedName("cvb")
        var cvb: String
    )

}
