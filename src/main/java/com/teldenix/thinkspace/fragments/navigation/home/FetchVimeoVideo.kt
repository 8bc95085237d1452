/*
 * Asks ApiRequest for a video's configuration and reads the HLS stream URL of the default CDN. On
 * success it stores the URL on the item, appends the item to the model's videoList and calls
 * onFeaturedVideo. Any exception instead sets a connection error message and calls onFailure.
 */
package com.teldenix.thinkspace.fragments.navigation.home

import com.google.gson.JsonObject
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.model.home.HomeApi
import com.teldenix.thinkspace.utils.ApiRequest

suspend fun fetchVimeoVideo(
    model: ExamNavViewModel,
    baseUrl: String,
    item: HomeApi.VideoHome
) {
    try {
        val request = ApiRequest()
        var result: JsonObject
        result = request.getVimeoUrl(
            baseUrl,
            model.appContext.resources.getString(R.string.score_vimeo_auth)
        )
        // default_cdn names the key under cdns whose url is used. A missing node makes the lookup
        // throw, which ends in the catch block.
        var defaultCdn =
            result.getAsJsonObject("request").getAsJsonObject("files")
                .getAsJsonObject("hls")[("default_cdn")].asString
        var url = result.getAsJsonObject("request").getAsJsonObject("files")
            .getAsJsonObject("hls")
            .getAsJsonObject("cdns").getAsJsonObject(defaultCdn)["url"].asString
        url?.also {
            item.videoUrl = it
            model.videoList.add(item)
            model.listener?.onFeaturedVideo()
            return
        }
        model.errorMessage =
            "Video is currently unavailable. Please retry after sometime."
        model.listener?.onFailure()
    } catch (ex: Exception) {
        println(ex.message)
        model.errorMessage =
            "Error connecting server. Please make sure you have network connection."
        model.listener?.onFailure()
    }
}
