/*
 * Gson-mapped shapes for a coupon exchange: a request with user, package, coupon code and package
 * amount, all as strings, and the reply to it.
 */
package com.teldenix.thinkspace.model.coupon

import com.google.gson.annotations.SerializedName

class CouponApi {

    data class CouponPostData(
        @SerializedName("user_id")
        val user_id : String?=null ,
        @SerializedName("package_id")
        val package_id : String?=null,
        @SerializedName("cpn_code")
        val cpn_code : String?=null,
        @SerializedName("pkg_amount")
        val pkg_amount : String?=null
    )

    /**
     * All fields default to null, so any key missing from the reply JSON stays null and must be
     * checked before use.
     */
    data class CouponResult(
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("result")
        val result: String? = null,
        @SerializedName("amount")
        val amount: String? = null
    )
}
