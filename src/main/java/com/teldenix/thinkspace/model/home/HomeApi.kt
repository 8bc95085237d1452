/*
 * Gson-mapped shapes for the home screen, grouped under one class. HomePostData is the request
 * body. HomeDataResult is the response: it holds lists of Banner, Button, Videos, Testimonial and
 * MostViewed entries, plus referral and testimonial strings. The other classes hold values for
 * home-screen rows, and several of them carry a HomeController.HomeCallbacks listener. HomeData
 * repeats Button's type, is_free and button_icon fields, and VideoHome repeats the video_* fields
 * of Videos, so values can be copied across field by field.
 */
package com.teldenix.thinkspace.model.home

import com.google.gson.annotations.SerializedName
import com.teldenix.thinkspace.fragments.navigation.home.HomeController
import com.teldenix.thinkspace.model.packages.Packages
import com.teldenix.thinkspace.model.slider.SliderItem

/**
 * HomeApi has no members of its own. Its nested classes are plain nested classes, not inner ones,
 * so callers build them as HomeApi.Banner(...) and so on without any HomeApi instance.
 */
class HomeApi {
    /**
     * Every field is a non-null String with no default, so all three values must be given at
     * construction. The JSON keys are exactly the property names.
     */
    data class HomePostData(
            @SerializedName("vbn")  var vbn: String,
            @SerializedName("fdx")  var fdx: String,
            @SerializedName("wez")  var wez: String
    )

    /**
     * Every field is nullable and defaults to null, so Kotlin gives this class a no-argument
     * constructor. A key missing from the response leaves its field null, which means callers must
     * null-check each list before iterating it. result and status are Strings, not booleans or
     * numbers.
     */
    data class HomeDataResult(
            @SerializedName("result")  var result: String? = null,
            @SerializedName("status")  var status: String? = null,
            @SerializedName("banners")  var banners: List<Banner>? = null,
            @SerializedName("buttons")  var buttons: List<Button>? = null,
            @SerializedName("videos")  var videos: List<Videos>? = null,
            @SerializedName("refferal_message")  var refferal_message: String? = null,
            @SerializedName("refferal_link")  var refferal_link: String? = null,
            @SerializedName("testimonial_title")  var testimonial_title: String? = null,
            @SerializedName("testimonials")  var testimonials: List<Testimonial>? = null,
            @SerializedName("most_viewed_videos")  var most_viewed_videos: List<MostViewed>? = null
    )

    /**
     * banner_id defaults to the string "0", so a banner built without an id reads "0" rather than
     * null. Button, Videos, Testimonial and MostViewed give their id fields the same default.
     */
    data class Banner(
            @SerializedName("banner_id")  var banner_id: String = "0",
            @SerializedName("banner_name")  var banner_name: String? = null,
            @SerializedName("banner_image")  var banner_image: String? = null
    )

    /**
     * type and is_free are kept as raw Strings. No parsing into enums or booleans happens here.
     */
    data class Button(
            @SerializedName("button_id")  var button_id: String = "0",
            @SerializedName("button_name")  var button_name: String? = null,
            @SerializedName("button_url")  var button_url: String? = null,
            @SerializedName("type")  var type: String? = null,
            @SerializedName("is_free")  var is_free: String? = null,
            @SerializedName("button_icon")  var button_icon: String? = null
    )

    /**
     * is_locked is a nullable Boolean, so it has three states: true, false, or null when not set.
     * VideoHome instead uses a non-null false default.
     */
    data class Videos(
            @SerializedName("video_id")  var video_id: String = "0",
            @SerializedName("video_name")  var video_name: String? = null,
            @SerializedName("video_url")  var video_url: String? = null,
            @SerializedName("video_thumbnail")  var video_thumbnail: String? = null,
            @SerializedName("video_description")  var video_description: String? = null,
            @SerializedName("video_type_id")  var video_type_id: String? = null,
            @SerializedName("video_type_code")  var video_type_code: String? = null,
            @SerializedName("video_type_name")  var video_type_name: String? = null,
            @SerializedName("is_locked")  var is_locked: Boolean? = null
    )

    data class Testimonial(
            @SerializedName("testimonial_id")  var testimonial_id: String = "0",
            @SerializedName("testimonial_image")  var testimonial_image: String? = null,
            @SerializedName("testimonial_title")  var testimonial_title: String? = null,
            @SerializedName("testimonial_rating")  var testimonial_rating: String? = null
    )

    /**
     * These fields match those in Videos, but every JSON key has the most_viewed_ prefix. There is
     * a vimeo_id field where Videos has video_type_code, and is_locked stays unprefixed.
     */
    data class MostViewed(
            @SerializedName("most_viewed_video_id")  var most_viewed_video_id: String = "0",
            @SerializedName("most_viewed_video_name")  var most_viewed_video_name: String? = null,
            @SerializedName("most_viewed_video_thumbnail")  var most_viewed_video_thumbnail: String? = null,
            @SerializedName("most_viewed_video_url")  var most_viewed_video_url: String? = null,
            @SerializedName("most_viewed_video_description")  var most_viewed_video_description: String? = null,
            @SerializedName("most_viewed_video_type_id")  var most_viewed_video_type_id: String? = null,
            @SerializedName("most_viewed_video_vimeo_id")  var most_viewed_video_vimeo_id: String? = null,
            @SerializedName("most_viewed_video_type_name")  var most_viewed_video_type_name: String? = null,
            @SerializedName("is_locked")  var is_locked: Boolean? = null
    )

    /**
     * icon is an Int defaulting to 1, unlike the String button_icon and imgUrl fields. A HomeData
     * built with no icon argument therefore carries 1.
     */
    data class HomeData(
            @SerializedName("id") var id: String = "0",
            @SerializedName("title")  var title: String? = null,
            @SerializedName("icon") var icon: Int = 1,
            @SerializedName("imgUrl")  var imgUrl: String? = null,
            @SerializedName("type")  var type: String? = null,
            @SerializedName("is_free")  var is_free: String? = null,
            @SerializedName("button_icon")  var button_icon: String? = null
    )

    /**
     * item is a MutableList, so its holder can add or remove SliderItem entries in place. The list
     * is shared by reference, not copied.
     */
    data class BannerHome(
            @SerializedName("item") var item: MutableList<SliderItem>? = null,
            @SerializedName("listener") var listener: HomeController.HomeCallbacks? = null
    )


    /**
     * most_played and is_locked are non-null and default to false, so a VideoHome never holds null
     * in either flag.
     */
    data class VideoHome(
        @SerializedName("id") var id: String = "",
        @SerializedName("videoUrl")  var videoUrl: String? = null,
        @SerializedName("imgUrl")  var imgUrl: String? = null,
        @SerializedName("title")  var title: String? = null,
        @SerializedName("count")  var count: String? = null,
        @SerializedName("video_description")  var video_description: String? = null,
        @SerializedName("video_type_id")  var video_type_id: String? = null,
        @SerializedName("video_type_code")  var video_type_code: String? = null,
        @SerializedName("video_type_name")  var video_type_name: String? = null,
        @SerializedName("most_played")  var most_played: Boolean = false,
        @SerializedName("is_locked")  var is_locked: Boolean = false
    )

    /**
     * A text, an Int image and a flag named boolean, all with non-null defaults ("", 0, false),
     * plus an optional listener.
     */
    data class HomeCollapse(
            @SerializedName("text") var text: String = "",
            @SerializedName("image")  var image: Int = 0,
            @SerializedName("boolean")  var boolean: Boolean = false,
            @SerializedName("listener") var listener: HomeController.HomeCallbacks? = null
    )


    /**
     * refer_txt defaults to a fixed share prompt when the argument is omitted. Passing null
     * explicitly replaces it with null.
     */
    data class ShareAppHome(
            @SerializedName("refer_txt") var refer_txt: String? = "Share with your friends and earn points",
            @SerializedName("refer_img")  var refer_img: String? = null,
            @SerializedName("refer_share_txt")  var refer_share_txt: String? = null,
            @SerializedName("listener") var listener: HomeController.HomeCallbacks? = null
    )


    /**
     * package_id defaults to the text "Our Packages", not a numeric id, and package_collapse
     * defaults to true. Both apply only when the arguments are omitted.
     */
    data class PackageHome(
            @SerializedName("package_id") var package_id: String? = "Our Packages" ,
            @SerializedName("package_head_name") var package_head_name: String? = null,
            @SerializedName("package_list") var package_list: List<Packages.Data>? = null,
            @SerializedName("package_collapse") var package_collapse: Boolean = true ,
            @SerializedName("listener") var listener: HomeController.HomeCallbacks? = null
    )
}
