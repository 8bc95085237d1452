/*
 * Gson-mapped data holders for package responses and request bodies, nested inside Packages.
 * PackagesResult carries four separate lists of Data entries, PackData has the same JSON keys with
 * every property mutable, and PackageListReturn pairs a PackData list with an integer position.
 * Each of the two post-data classes has a SignUp variant that drops its last key.
 */
package com.teldenix.thinkspace.model.packages

import com.google.gson.annotations.SerializedName

/**
 * Used only as a namespace; it declares nothing besides the nested data classes.
 */
class Packages
{
    // Every property is nullable with a null default, so Kotlin generates a no-argument
    // constructor, and keys absent from the JSON stay null; packName carries no SerializedName
    // annotation.
    data class PackData (
        @SerializedName("p1")
        var p1: String? = null,
        @SerializedName("p2")
        var p2: String? = null,
        @SerializedName("p3")
        var p3: String? = null,
        @SerializedName("p4")
        var p4: String? = null,
        @SerializedName("p5")
        var p5: String? = null,
        @SerializedName("p6")
        var p6: String? = null,
        @SerializedName("p7")
        var p7: String? = null,
        @SerializedName("p8")
        var p8: String? = null,
        @SerializedName("p9")
        var p9: String? = null,
        @SerializedName("p10")
        var p10: String? = null,
        @SerializedName("is_free")
        var is_free: String? = null,
        var packName: String? = null
    )

    // Uses the same JSON keys as PackData, but p1 through p7 are read-only while p8, p9, p10,
    // is_free and packName can be reassigned after parsing.
    data class Data (
    @SerializedName("p1")
    val p1: String? = null,
    @SerializedName("p2")
    val p2: String? = null,
    @SerializedName("p3")
    val p3: String? = null,
    @SerializedName("p4")
    val p4: String? = null,
    @SerializedName("p5")
    val p5: String? = null,
    @SerializedName("p6")
    val p6: String? = null,
    @SerializedName("p7")
    val p7: String? = null,
    @SerializedName("p8")
    var p8: String? = null,
    @SerializedName("p9")
    var p9: String? = null,
    @SerializedName("p10")
    var p10: String? = null,
    @SerializedName("is_free")
    var is_free: String? = null,
    var packName: String? = null
    )

    // Nothing here checks that pos is a valid index into updatedArray.
    data class PackageListReturn(
        val updatedArray:List<PackData>,
        val pos:Int
    )



    // Each of the four pack lists is nullable, so a response without one of them leaves it null
    // rather than an empty list.
    data class PackagesResult (

        @SerializedName("status")
        val status: String? = null,
        @SerializedName("result")
        val result: String? = null,
        @SerializedName("server")
        val server: String? = null,
        @SerializedName("class_packList")
        val class_packList: ArrayList<Data>? = null,
        @SerializedName("talent_packList")
        val talent_packList: ArrayList<Data>? = null,
        @SerializedName("competitive_packList")
        val competitive_packList: ArrayList<Data>? = null,
        @SerializedName("psychometric_packList")
        val psychometric_packList: ArrayList<Data>? = null
    )
    // Both keys are non-null with no defaults, so every instance must be built with both strings.
    data class PackagesPostData (
        @SerializedName("ert")
        var ert: String,
        @SerializedName("yui")
        var yui: String
    )

    // Carries only the ert key of PackagesPostData.
    data class PackagesPostDataSignUp (
        @SerializedName("ert")
        var ert: String
    )

    // All four fields, including unique_id, are nullable, so callers have to handle missing
    // values.
    data class DemoPackResult (
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("result")
        val result: String? = null,
        @SerializedName("user")
        val user: String? = null,
        @SerializedName("unique_id")
        val unique_id: String? = null
    )

    // All three keys are required constructor arguments and stay mutable afterwards.
    data class DemoPackPostData (
        @SerializedName("uvw")
        var uvw: String,
        @SerializedName("xyz")
        var xyz: String,
        @SerializedName("nop")
        var nop: String
    )
    // Keeps the uvw and xyz keys of DemoPackPostData and omits nop.
    data class DemoPackPostDataSignUp (
        @SerializedName("uvw")
        var uvw: String,
        @SerializedName("xyz")
        var xyz: String
    )
}
