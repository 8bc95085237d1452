/*
 * Groups Gson-mapped data classes: a request shape nests a Profile of nine optional strings beside
 * two required strings, and a result shape holds status and result.
 */
package com.teldenix.thinkspace.model.editprofile

import com.google.gson.annotations.SerializedName

class EditProfile {


    /**
     * All three properties are non-null with no defaults, so each must be supplied at
     * construction; being var, they can be reassigned afterwards.
     */
    data class EditProfilePostData(
        @SerializedName("vbn") var vbn: String,
        @SerializedName("pjk") var pjk: String,
        @SerializedName("profile") var profile: Profile
    )


    /**
     * Every field defaults to null, so a Profile can be built with only some fields set.
     */
    data class Profile(
        @SerializedName("u1") val u1: String? = null,
        @SerializedName("u2") val u2: String? = null,
        @SerializedName("u3") val u3: String? = null,
        @SerializedName("u4") val u4: String? = null,
        @SerializedName("u5") val u5: String? = null,
        @SerializedName("u6") val u6: String? = null,
        @SerializedName("u7") val u7: String? = null,
        @SerializedName("u8") val u8: String? = null,
        @SerializedName("u9") val u9: String? = null
    )

    data class EditProfileResult(
        @SerializedName("status") val status: String? = null,
        @SerializedName("result") val result: String? = null
    )
}
