/*
 * Holds the Gson-mapped payment types: one reply read back after a payment, four request bodies
 * (Avenue and Razor, each with and without sign-up), and a loose key/value pair. Every field is a
 * nullable String, amounts included. The request bodies use the same short wire keys for the same
 * properties, so changing one key means changing it in all four. Each class's defaults decide
 * whether an unset field is sent as the text "null" or left out.
 */
package com.teldenix.thinkspace.model.ccavenue

import com.google.gson.annotations.SerializedName
import com.teldenix.thinkspace.model.userprofile.UserProfileData

/**
 * Serves only as a namespace, so the nested types are referenced as CcAvenue.X.
 */
class CcAvenue {

    /**
     * The wire key "unique" fills unique_id here, but the sign-up request bodies send unique_id
     * under "vix", so the two keys are not interchangeable. Fields missing from the JSON stay
     * null.
     */
    data class ScoreAvenuePaymentResult(
        @SerializedName("status") val status: String? = null,
        @SerializedName("result") val result: String? = null,
        @SerializedName("user") val user: String? = null,
        @SerializedName("unique") val unique_id: String? = null,
        @SerializedName("user_profile") val profile: UserProfileData? = null
    )

    /**
     * Every field defaults to the text "null", not a real null. Gson's default settings leave real
     * nulls out of the JSON, so a field left unset here is still sent as the string "null".
     */
    data class ScoreAvenuePaymentPostData(
        @SerializedName("hjq") val user_id: String? = "null",
        @SerializedName("gmp") val package_id: String? = "null",
        @SerializedName("frd") val order_id: String? = "null",
        @SerializedName("vco") val tracking_id: String? = "null",
        @SerializedName("doy") val order_status: String? = "null",
        @SerializedName("swr") val banking_ref_no: String? = "null",
        @SerializedName("xur") val payment_mode: String? = "null",
        @SerializedName("rlo") val currency: String? = "null",
        @SerializedName("zab") val amount: String? = "null",
        @SerializedName("abz") val customer_name: String? = "null",
        @SerializedName("cxg") val customer_address: String? = "null",
        @SerializedName("vbt") val customer_city: String? = "null",
        @SerializedName("gfr") val customer_pin: String? = "null",
        @SerializedName("khu") val customer_state: String? = "null",
        @SerializedName("wds") val customer_country: String? = "null",
        @SerializedName("jgy") val customer_email: String? = "null",
        @SerializedName("xzr") val customer_mob: String? = "null",
        @SerializedName("bvp") val reason: String? = "null"
    )

    /**
     * This is the sign-up form of the Avenue body and adds unique_id. Only the five fields from
     * customer_address to customer_country default to the string "null", so they are sent when
     * unset. Every other unset field is omitted.
     */
    data class ScoreAvenuePaymentPostDataSignUp(
        @SerializedName("hjq") val user_id: String? = null,
        @SerializedName("gmp") val package_id: String? = null,
        @SerializedName("frd") val order_id: String? = null,
        @SerializedName("vco") val tracking_id: String? = null,
        @SerializedName("doy") val order_status: String? = null,
        @SerializedName("swr") val banking_ref_no: String? = null,
        @SerializedName("xur") val payment_mode: String? = null,
        @SerializedName("rlo") val currency: String? = null,
        @SerializedName("zab") val amount: String? = null,
        @SerializedName("abz") val customer_name: String? = null,
        @SerializedName("cxg") val customer_address: String? = "null",
        @SerializedName("vbt") val customer_city: String? = "null",
        @SerializedName("gfr") val customer_pin: String? = "null",
        @SerializedName("khu") val customer_state: String? = "null",
        @SerializedName("wds") val customer_country: String? = "null",
        @SerializedName("jgy") val customer_email: String? = null,
        @SerializedName("xzr") val customer_mob: String? = null,
        @SerializedName("bvp") val reason: String? = null,
        @SerializedName("vix") val unique_id: String? = null
    )


    /**
     * This body has no address fields but adds signature and three coupon fields. The shared
     * fields default to "null" and are always sent. The four added ones default to real null and
     * are left out until given a value.
     */
    data class ScoreRazorPaymentPostData(
        @SerializedName("hjq") val user_id: String? = "null",
        @SerializedName("gmp") val package_id: String? = "null",
        @SerializedName("frd") val order_id: String? = "null",
        @SerializedName("vco") val tracking_id: String? = "null",
        @SerializedName("doy") val order_status: String? = "null",
        @SerializedName("swr") val banking_ref_no: String? = "null",
        @SerializedName("xur") val payment_mode: String? = "null",
        @SerializedName("rlo") val currency: String? = "null",
        @SerializedName("zab") val amount: String? = "null",
        @SerializedName("abz") val customer_name: String? = "null", //name
        @SerializedName("jgy") val customer_email: String? = "null", // email
        @SerializedName("xzr") val customer_mob: String? = "null", // contact
        @SerializedName("bvp") val reason: String? = "null",
        @SerializedName("signature") val signature: String? = null,
        @SerializedName("is_coupon") val is_coupon:String?=null,
        @SerializedName("coupon_code") val coupon_code:String?=null,
        @SerializedName("original_amount") val original_amount:String?=null
    )

    /**
     * Every field here defaults to a real null, so only values passed in appear in the serialized
     * JSON.
     */
    data class ScoreRazorPaymentPostDataSignUp(
        @SerializedName("hjq") val user_id: String? = null,
        @SerializedName("gmp") val package_id: String? = null,
        @SerializedName("frd") val order_id: String? = null,
        @SerializedName("vco") val tracking_id: String? = null,
        @SerializedName("doy") val order_status: String? = null,
        @SerializedName("swr") val banking_ref_no: String? = null,
        @SerializedName("xur") val payment_mode: String? = null,
        @SerializedName("rlo") val currency: String? = null,
        @SerializedName("zab") val amount: String? = null,
        @SerializedName("abz") val customer_name: String? = null, //name
        @SerializedName("jgy") val customer_email: String? = null,
        @SerializedName("xzr") val customer_mob: String? = null,
        @SerializedName("bvp") val reason: String? = null,
        @SerializedName("vix") val unique_id: String? = null,
        @SerializedName("signature") val signature: String? = null,
        @SerializedName("is_coupon") val is_coupon:String?=null,
        @SerializedName("coupon_code") val coupon_code:String?=null,
        @SerializedName("original_amount") val original_amount:String?=null
    )




    /**
     * This pair has no wire-key annotations, so Gson uses the names key and value. Both can be
     * reassigned after construction.
     */
    data class PaymentData(
        var key: String? = null,
        var value: String? = null
    )

}
