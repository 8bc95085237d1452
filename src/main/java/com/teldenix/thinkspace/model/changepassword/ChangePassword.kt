/*
 * Groups two Gson-mapped data classes: a post body of four non-null strings, each bound to its
 * JSON key by annotation, and a reply carrying nullable status and result strings.
 */
package com.teldenix.thinkspace.model.changepassword

import com.google.gson.annotations.SerializedName

class ChangePassword {
    data class ChangePassPostData(
        @SerializedName("zxc")
        var zxc: String,

        @SerializedName("cvb")
        var cvb: String,

        @SerializedName("cpw")
        var cpw: String,

        @SerializedName("npw")
        var npw: String
    )

    /**
     * Every field defaults to null, so a reply whose JSON omits a key leaves that property null.
     */
    data class ChangePassResult(
        @SerializedName("status")
        val status: String? = null,

        @SerializedName("result")
        val result: String? = null,
    )
}
