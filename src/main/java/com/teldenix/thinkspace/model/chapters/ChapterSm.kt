/*
 * Groups Gson-mapped data classes for chapter requests and responses inside ChapterSm, which holds
 * no state of its own. Response types declare every field nullable with a null default, so a key
 * missing from the JSON leaves its property null rather than failing. Request types take non-null
 * strings, each written under the name in its SerializedName annotation. Data rows are shared by
 * the list result, ChaptersData and VideoList, while the single-chapter result uses its own ScData
 * rows.
 */
package com.teldenix.thinkspace.model.chapters

import com.google.gson.annotations.SerializedName

class ChapterSm {

    /**
     * The data list can be null as well as empty, so callers must check for both.
     */
    data class ChapterSmResult(
            @SerializedName("data")
            val data: ArrayList<Data>? = null,
            @SerializedName("status")
            val status: String? = null,
            @SerializedName("result")
            val result: String? = null,
            @SerializedName("auther")
            val auther: String? = null
    )



data class Data(
        @SerializedName("c1")
        val c1: String? = null,
        @SerializedName("c2")
        val c2: String? = null,
        @SerializedName("c3")
        val c3: String? = null,
        @SerializedName("c4")
        val c4: String? = null,
        @SerializedName("c5")
        val c5: String? = null,
        @SerializedName("c6")
        val c6: String? = null,
        @SerializedName("c7")
        val c7: String? = null,
        @SerializedName("c8")
        val c8: String? = null
)

    data class ChaptersData(
            @SerializedName("chapter_name")
            val chapter_name: String? = null,
            @SerializedName("chapter_number")
            val chapter_number: String? = null,
            @SerializedName("chapter_data")
            val chapter_data: ArrayList<Data>? = null,
            @SerializedName("name")
            val name: String? = null
    )

    /**
     * Every property is non-null and has no default, so all four strings must be supplied when a
     * request is built.
     */
    data class ChapterSmPostData(
            @SerializedName("dfg")
            var dfg: String,
            @SerializedName("hjk")
            var hjk: String,
            @SerializedName("lmn")
            var lmn: String,
            @SerializedName("ssd")
            var ssd: String

    )

    data class SingleChapterResult(
            @SerializedName("data")
            val data: ArrayList<ScData>? = null,
            @SerializedName("status")
            val status: String? = null,
            @SerializedName("result")
            val result: String? = null
    )



    /**
     * Unlike Data, the properties are var and run to c10, so rows can be changed after parsing.
     */
    data class ScData(
            @SerializedName("c1")
            var c1: String? = null,
            @SerializedName("c2")
            var c2: String? = null,
            @SerializedName("c3")
            var c3: String? = null,
            @SerializedName("c4")
            var c4: String? = null,
            @SerializedName("c5")
            var c5: String? = null,
            @SerializedName("c6")
            var c6: String? = null,
            @SerializedName("c7")
            var c7: String? = null,
            @SerializedName("c8")
            var c8: String? = null,
            @SerializedName("c9")
            var c9: String? = null,
            @SerializedName("c10")
            var c10: String? = null
    )

    data class SingleChapterPostData(
            @SerializedName("ddf")
            var ddf: String,
            @SerializedName("ggh")
            var ggh: String,
            @SerializedName("ccv")
            var ccv: String

    )

    /**
     * Holds three non-null lists of Data and has no SerializedName annotations, so Gson would
     * match JSON keys to the property names as written.
     */
    data class VideoList(
            val nextArray : List<Data>,
            val prevArray : List<Data>,
            val currentArray : List<Data>
    )
}
