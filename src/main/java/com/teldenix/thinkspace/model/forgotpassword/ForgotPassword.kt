/*
 * Holds two request and result pairs of Gson-mapped data classes, all with nullable string
 * properties defaulting to null, so each class can be built with no arguments.
 */
package com.teldenix.thinkspace.model.forgotpassword

import com.google.gson.annotations.SerializedName

class ForgotPassword {

    data class ForgotPasswordOtpPostData(
        @SerializedName("dgl") var dgl: String? = null
    )

    /**
     * Besides status and result, this carries otp and user keys, which the edit-profile result
     * lacks.
     */
    data class ForgotPasswordOtpResult(
        @SerializedName("status") val status: String? = null,
        @SerializedName("result") val result: String? = null,
        @SerializedName("otp") val otp: String? = null,
        @SerializedName("user") val user: String? = null
    )

    /**
     * Its three keys are all optional, so any subset can be set.
     */
    data class ForgotPasswordNewPostData(
        @SerializedName("qdw") val qdw: String? = null,
        @SerializedName("evc") val evc: String? = null,
        @SerializedName("gox") val gox: String? = null
    )

    data class ForgotPasswordNewResult(
        @SerializedName("status") val status: String? = null,
        @SerializedName("result") val result: String? = null
    )
}
