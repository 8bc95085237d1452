/*
 * Holds three Gson-mapped data classes: a contact detail record, a submission of six nullable
 * strings bound to annotated JSON keys, and a status/result reply.
 */
package com.teldenix.thinkspace.model.contactus

import com.google.gson.annotations.SerializedName

class ContactUs {
    /**
     * Lacking SerializedName annotations, this class is matched by Gson on the property names id,
     * content and phone.
     */
    data class ContactDetail(
        var id: String? = null,
        var content: String? = null,
        var phone: String? = null
    )

    data class ContactSubmitData(
        @SerializedName("dop")
        val dop: String? = null,

        @SerializedName("uyr")
        val uyr: String? = null,

        @SerializedName("fdo")
        val fdo: String? = null,

        @SerializedName("soi")
        val soi: String? = null,

        @SerializedName("plk")
        val plk: String? = null,

        @SerializedName("mnv")
        val mnv: String? = null
    )

    /**
     * Shares ChangePassResult's shape; either field stays null when the JSON lacks it.
     */
    data class EmergencyActivateResult(
        @SerializedName("status")
        val status: String? = null,

        @SerializedName("result")
        val result: String? = null,
    )
}
