/*
 * Gson maps the JSON key qcp into ResendOtpPostData and the keys status and result into
 * ResendOtpResult, all as nullable strings.
 */
package com.teldenix.thinkspace.model.otp

import com.google.gson.annotations.SerializedName

class ResendOtp {

    data class ResendOtpPostData(
       @SerializedName("qcp")
         var qcp:String?=null,

    )

    data class ResendOtpResult(
        @SerializedName("status")
        val status: String? = null,

        @SerializedName("result")
        val result: String? = null,
    )
}
