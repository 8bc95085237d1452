/*
 * Gson-mapped models for a home story request and its response, nested three levels:
 * HomeStoryResult holds StoryList entries, and each entry holds its own StoryItem list.
 */
package com.teldenix.thinkspace.model.story

import com.google.gson.annotations.SerializedName

class HomeStory {
    data class HomeStoryPostData(

        @SerializedName("vbn")
        var vbn: String,

        @SerializedName("fdx")
        var fdx: String,

        @SerializedName("wez")
        var wez: String
    )

    /**
     * stories_list stays null, not empty, when the response has no such key.
     */
    data class HomeStoryResult(

        @SerializedName("status")
        val status: String? = null,

        @SerializedName("result")
        val result: String? = null,

        @SerializedName("stories_list")
        val stories_list: List<StoryList>? = null,
    )


    /**
     * The property named item_type is filled from the story_items key, since Gson matches the
     * SerializedName value rather than the property name.
     */
    data class StoryList(

        @SerializedName("story_id")
        val story_id: String,

        @SerializedName("story_name")
        val story_name: String? = null,

        @SerializedName("story_image")
        val story_image: String? = null,

        @SerializedName("story_items")
        val item_type: List<StoryItem>? = null,
    )


    /**
     * This item_type is a single string, unlike the list-valued property of the same name on
     * StoryList.
     */
    data class StoryItem(

        @SerializedName("item_id")
        val item_id: String,

        @SerializedName("item_name")
        val item_name: String? = null,

        @SerializedName("item_url")
        val item_url: String? = null,

        @SerializedName("item_type")
        val item_type: String? = null
    )

}
