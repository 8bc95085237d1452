package com.teldenix.thinkspace.fragments.navigation.home

import android.net.Uri
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.utils.ApiRequest

/**
 * Resolves a Vimeo player URL (ExamNavViewModel.fetchVimeo) to its stream: the player config, read through
 * ApiRequest.getVimeoUrl, names under request.files.hls a default CDN whose url is played.
 */
class VimeoClient {
    suspend fun extractWithUri(url: String): VimeoExtractorConfig? {
        val config = ApiRequest().getVimeoUrl(url, MainApplication.appContext.resources.getString(R.string.score_vimeo_auth))
        val hls = config.getAsJsonObject("request").getAsJsonObject("files").getAsJsonObject("hls")
        val cdn = hls["default_cdn"].asString
        return VimeoExtractorConfig(Uri.parse(hls.getAsJsonObject("cdns").getAsJsonObject(cdn)["url"].asString))
    }
}

/** What VimeoClient.extractWithUri resolved: the stream to play. */
class VimeoExtractorConfig(val videoUri: Uri?)
