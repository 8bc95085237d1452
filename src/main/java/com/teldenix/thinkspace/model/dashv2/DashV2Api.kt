/*
 * Gson data classes for a request body and its reply, grouped inside one otherwise empty class.
 * DashV2PostData is sent, DashV2Result is parsed, and each GamesData entry is nested in that
 * result's games list.
 */
package com.teldenix.thinkspace.model.dashv2

import com.google.gson.annotations.SerializedName
import com.teldenix.thinkspace.model.dash.DashData
import com.teldenix.thinkspace.model.home.HomeApi
import com.teldenix.thinkspace.model.story.HomeStory

public class DashV2Api {

    /**
     * Both properties are nullable but have no defaults, so callers must pass each one, and Gson
     * by default omits a null value from the JSON.
     */
    data class DashV2PostData(
        @SerializedName("cvb")
        var cvb: String?,
        @SerializedName("sdf")
        var sdf: String?
    )


    /**
     * Every property defaults to null, so any key missing from the reply stays null; check each
     * list before use. Keys such as "refferal_link" must match the reply's spelling exactly.
     */
    data class DashV2Result(
        @SerializedName("result") var result: String? = null,
        @SerializedName("status") var status: String? = null,
        @SerializedName("data") var data: List<DashData>? = null,
        @SerializedName("testimonial_title") var testimonial_title: String? = null,
        @SerializedName("refferal_message") var refferal_message: String? = null,
        @SerializedName("refferal_link") var refferal_link: String? = null,
        @SerializedName("banners") var banners: List<HomeApi.Banner>? = null,
        @SerializedName("testimonials") var testimonials: List<HomeApi.Testimonial>? = null,
        @SerializedName("most_viewed_videos") var most_viewed_videos: List<HomeApi.MostViewed>? = null,
        @SerializedName("stories_list") var stories_list: List<HomeStory.StoryList>? = null,
        @SerializedName("games_list") var games_list: List<DashV2Api.GamesData>? = null,
    )
    /**
     * The flags is_free and display_mode are kept as text, so callers compare strings rather than
     * booleans.
     */
    data class GamesData(
        @SerializedName("id") var id: String?,
        @SerializedName("name") var name: String?,
        @SerializedName("icon_url") var icon_url: String?,
        @SerializedName("game_url") var game_url: String?,
        @SerializedName("game_type") var game_type: String?,
        @SerializedName("is_free") var is_free: String?,
        @SerializedName("display_mode") var display_mode: String?,
    )
}
