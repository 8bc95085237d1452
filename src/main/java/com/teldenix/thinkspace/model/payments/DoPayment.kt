/*
 * Gson-mapped shapes for a payment exchange: a nullable response and two request bodies, the
 * sign-up body lacking ffg.
 */
package com.teldenix.thinkspace.model.payments

import com.google.gson.annotations.SerializedName

class DoPayment {

    /**
     * Each field defaults to null, so keys absent from the JSON leave null values instead of
     * failing.
     */
    data class PaymentResult(
        @SerializedName("status")  val status: String? = null,
        @SerializedName("result")  val result: String? = null,
        @SerializedName("user")  val user: String? = null,
        @SerializedName("unique_id")  val unique_id: String? = null
    )

    /**
     * All four values are required at construction and stay mutable afterwards.
     */
    data class PaymentPostData(
        @SerializedName("aas") var aas: String,
        @SerializedName("ddf")  var ddf: String,
        @SerializedName("hhj")  var hhj: String,
        @SerializedName("ffg")  var ffg: String
    )

    data class PaymentPostDataSignUp(
        @SerializedName("aas") var aas: String,
        @SerializedName("ddf")  var ddf: String,
        @SerializedName("hhj")  var hhj: String
    )

}
