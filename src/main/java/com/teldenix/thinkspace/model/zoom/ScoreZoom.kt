/*
 * Gson model classes for live-class JSON, nested inside one holder class. Every property is a
 * nullable String, list or nested model with a null default, so a key missing from the JSON leaves
 * its property null instead of failing. Each @SerializedName pins the JSON key, so renaming a
 * Kotlin property does not change the wire format. Response types carry a list of classes or one
 * detail record, and the two post types carry request fields.
 */
package com.teldenix.thinkspace.model.zoom

import com.google.gson.annotations.SerializedName

/**
 * The outer class only groups the nested models and has no state of its own, so callers refer to
 * them as ScoreZoom.LiveClass and so on.
 */
class ScoreZoom {

    /**
     * Top-level reply that pairs SDK settings and a web domain with a package's schedule under the
     * "class_data" key; result and status are kept as raw strings, not parsed values.
     */
    data class LiveClass(
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("result")
        val result: String? = null,
        @SerializedName("sdk_key")
        val sdk_key: String? = null,
        @SerializedName("sdk_secret")
        val sdk_secret: String? = null,
        @SerializedName("web_domain")
        val web_domain: String? = null,
        @SerializedName("package_id")
        val package_id: String? = null,
        @SerializedName("package_name")
        val package_name: String? = null,
        @SerializedName("class_data")
        val class_data: List<ClassData>? = null
    )

    /**
     * One scheduled class; date, start, end and duration stay unparsed strings, so any formatting
     * or comparison must parse them first.
     */
    data class ClassData(
        @SerializedName("class_id")
        val class_id: String? = null,
        @SerializedName("meeting_id")
        val meeting_id: String? = null,
        @SerializedName("meeting_password")
        val meeting_password: String? = null,
        @SerializedName("subject")
        val subject: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("start_time")
        val start_time: String? = null,
        @SerializedName("end_time")
        val end_time: String? = null,
        @SerializedName("date")
        val date: String? = null,
        @SerializedName("duration")
        val duration: String? = null,
        @SerializedName("host_name")
        val host_name: String? = null,
        @SerializedName("package_id")
        val package_id: String? = null,
        @SerializedName("package_name")
        val package_name: String? = null
    )
    
    /**
     * Unlike LiveClass, the class list here sits under the key "data" and holds LiveClassData
     * items.
     */
    data class LiveClassResponse(
        @SerializedName("result")
        val result: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("sdk_key")
        val sdk_key: String? = null,
        @SerializedName("sdk_secret")
        val sdk_secret: String? = null,
        @SerializedName("data")
        val data: List<LiveClassData>? = null
    )

    data class LiveClassData(
        @SerializedName("live_class_id")
        val live_class_id: String? = null,
        @SerializedName("live_class_name")
        val live_class_name: String? = null,
        @SerializedName("live_class_description")
        val live_class_description: String? = null,
        @SerializedName("live_class_author")
        val live_class_author: String? = null,
        @SerializedName("start_time")
        val start_time: String? = null,
        @SerializedName("end_time")
        val end_time: String? = null,
        @SerializedName("duration")
        val duration: String? = null,
        @SerializedName("class_status")
        val class_status: String? = null
    )


    /**
     * Here "data" is a single object, not a list; Gson fails to parse a reply that sends an array
     * under that key.
     */
    data class LiveClassDetailResponse(
        @SerializedName("result")
        val result: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("data")
        val data: LiveClassDetailData? = null
    )

    /**
     * Holds only the meeting id and password.
     */
    data class LiveClassDetailData(
        @SerializedName("meeting_id")
        val meeting_id: String? = null,
        @SerializedName("meeting_password")
        val meeting_password: String? = null
    )


    /**
     * Request fields serialized under the same short keys as their property names.
     */
    data class LiveClassPostData(
        @SerializedName("adb")
        val adb: String? = null,
        @SerializedName("ftg")
        val ftg: String? = null,
        @SerializedName("kjg")
        val kjg: String? = null
    )


    /**
     * Request fields with keys different from those of LiveClassPostData.
     */
    data class LiveClassDetailPostData(
        @SerializedName("tgb")
        val tgb: String? = null,
        @SerializedName("loc")
        val loc: String? = null,
        @SerializedName("bvt")
        val bvt: String? = null
    )

}
